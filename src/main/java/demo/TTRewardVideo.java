/*
 * Loads and shows rewarded video ads through the ad SDK for a LayaAir game, and reports results
 * back to JavaScript. Instance() gives one shared object. init() must run first because it builds
 * the ad native and slot that load() uses, and it then preloads one ad. Each cached ad is held in
 * ttRewardVideoAd until show() plays it. If none is ready, show() sets waitShow and the next
 * cached ad is shown as soon as it arrives. Closing an ad calls load() again, so another ad is
 * cached for the next show().
 */
package demo;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import layaair.game.browser.ExportJavaFunction;

public class TTRewardVideo {
    private static TTRewardVideo instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static TTRewardVideo Instance() {
        if (instance == null)
            instance = new TTRewardVideo();
        return instance;
    }
  AdSlot adSlot;
    TTAdNative ttAdNative;
    TTAdManager ttAdManager;
    public   void init(){
        ttAdManager = TTAdSdk.getAdManager();
        // AdSdkUtil.mainActivity must already be set, because the ad native is created from it and
        // every show and JS callback also uses it.
        ttAdNative =ttAdManager.createAdNative(AdSdkUtil.mainActivity);
        adSlot = new AdSlot.Builder()
                .setCodeId("951217456")
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        load();
    }
    /**
     * Set only by show() when no ad is cached. The first onError or onRewardVideoCached after that
     * clears it, so a waiting request gets exactly one answer.
     */
    private boolean waitShow = false;

        /**
         * Requests one ad; the outcome arrives only through the listener callbacks below, not as a
         * return value.
         */
        public   void load(){
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // A show() waiting for this ad is answered with the error instead.
                    if (waitShow) {
                        waitShow = false;
                        AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ExportJavaFunction.CallBackToJS(AdSdkUtil.class,"InciteVideoeErrorCallback", "0");

                            }
                        });
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

                }

                @Override
                public void onRewardVideoCached() {

                }

                // Only this callback stores the ad. onRewardVideoAdLoad and the ad-less overload
                // do nothing, so an ad counts as ready only once it is cached.
                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                   TTRewardVideo.this.ttRewardVideoAd =ttRewardVideoAd;
                    ttRewardVideoAd     .setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            AdSdkUtil.printStatusMsg("\u64ad\u653e\u6210\u529f");

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Starts loading the next ad, so a later show() can find one ready.
                            load();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                            // A playback failure is reported through the same JS error callback
                            // that onError uses for a failed load.
                            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ExportJavaFunction.CallBackToJS(AdSdkUtil.class,"InciteVideoeErrorCallback", "0");

                                }
                            });
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        }

                        // The reward is reported to JS on the UI thread: "1" when the platform
                        // says it is valid, else "0".
                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ExportJavaFunction.CallBackToJS(AdSdkUtil.class,"InciteVideoeCloseCallback", isRewardValid ? "1" : "0");

                                }
                            });
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                    // A show() made while this ad was loading plays it at once and drops the
                    // reference, just as show() does with a ready ad.
                    if (waitShow) {
                        waitShow = false;
                        ttRewardVideoAd.showRewardVideoAd(AdSdkUtil.mainActivity);
                        TTRewardVideo.this.ttRewardVideoAd = null;
                    }



                }
            });

        }
    TTRewardVideoAd ttRewardVideoAd;

    public void show(){



        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.showRewardVideoAd(AdSdkUtil.mainActivity);
            // An ad plays only once, so the next show() waits for the next one.
            ttRewardVideoAd = null;
        }else{
        // The ad plays from onRewardVideoCached once loaded; if loading fails, onError sends the
        // JS error callback instead.
        waitShow = true;
        load();
        }
    }
}
