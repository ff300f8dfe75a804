/*
 * Keeps one lazily created instance whose package-private init builds a TTAdNative ad loader from
 * AdSdkUtil.mainActivity.
 */
package demo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTSplash {
    private static TTSplash instance;

    public static TTSplash Instance() {
        if (instance == null)
            instance = new TTSplash();
        return instance;
    }
    TTAdNative mTTAdNative;
    AdSlot adSlot;

    void init(){
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdSdkUtil.mainActivity);
    }
}
