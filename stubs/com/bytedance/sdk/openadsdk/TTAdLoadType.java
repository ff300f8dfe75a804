// Stand-in for the ad SDK: what a request is for, a preload or a load to show.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD,
    LOAD
}
