// Stand-in for the ad SDK: the app's answers on which device data the SDK may use. The stand-in
// SDK reads no device data.
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
    boolean alist();

    String getDevImei();

    String getDevOaid();

    TTLocation getTTLocation();

    boolean isCanUseAndroidId();

    boolean isCanUseLocation();

    boolean isCanUsePermissionRecordAudio();

    boolean isCanUsePhoneState();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();
}
