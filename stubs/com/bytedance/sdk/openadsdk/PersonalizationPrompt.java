// Stand-in for the ad SDK: the "why this ad" entry of an ad's dislike choices.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String mName;

    public PersonalizationPrompt(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
