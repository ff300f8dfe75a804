/*
 * Loads and plays full-screen video ads through the ad SDK from one lazily created instance,
 * logging each step through AdSdkUtil.printStatusMsg. init must run first: it creates the
 * TTAdNative from AdSdkUtil.mainActivity and starts the first load. load requests an ad and
 * attaches interaction and download listeners to each ad it receives. show plays a cached ad when
 * one is ready; otherwise it starts a load and sets iswait so the cache callback plays the ad on
 * arrival. mttFullVideoAd, mIsLoaded and iswait are shared between show and these asynchronous
 * callbacks.
 */
package demo;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import layaair.game.browser.ExportJavaFunction;

public class TTInter {
    private static TTInter instance;

    /**
     * Returns the one shared instance, creating it on the first call; every later call returns
     * that same object.
     */
    public static TTInter Instance() {
        if (instance == null)
            instance = new TTInter();
        return instance;
    }

    /**
     * Null until init runs, so calling load or show before init throws a NullPointerException.
     */
    private TTAdNative mTTAdNative;
    private ViewGroup mExpressContainer;
    private AdSlot adSlot;
    private TTNativeExpressAd mTTAd;
    private boolean mIsExpress = false;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Becomes true only in the media-cached callback and is reset to false when a new ad object
     * arrives, so show waits for the media to cache and not just for the ad to load.
     */
    private boolean mIsLoaded = false;
    /**
     * Makes the "download active" log line appear once per download run; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;

    public void init() {
        // AdSdkUtil.mainActivity must already be set, because it is the context for the ad loader.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdSdkUtil.mainActivity);
        mExpressContainer = AdSdkUtil.mAdContainer;
        load();

    }


    /**
     * Set by show when no ad is ready; the cache callback then shows the ad and clears the flag.
     */
    public boolean iswait = false;

    public void load() {

        // The slot is rebuilt on every load with the PRELOAD load type and an accepted express
        // size of 500 by 500.
        adSlot = new AdSlot.Builder()
                .setCodeId("951217512")
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(2)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // The request is asynchronous; its outcome arrives through one of the listener callbacks
        // below.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                // Errors are only logged; no flag changes here.
                AdSdkUtil.printStatusMsg("inter " +"\u5e7f\u544a"+code +" " +message);
            }


            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdSdkUtil.printStatusMsg("inter " +"\u5e7f\u544a Load");
                // The ad object is kept, but it stays unplayable by show until its media has
                // cached.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                // The interaction listener is attached to each newly loaded ad.
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdSdkUtil.printStatusMsg("inter " +"Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdSdkUtil.printStatusMsg("inter " +"Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        AdSdkUtil.printStatusMsg("inter " + "Callback --> FullVideoAd close");
                        // Closing starts the next load so that an ad can be ready by the next show
                        // call.
                        load();
                        // The close is reported to the game's JS layer with "1", posted to the UI
                        // thread.
                        AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ExportJavaFunction.CallBackToJS(AdSdkUtil.class,"onAppInterstitialadClose", "1");

                            }
                        });
                    }

                    @Override
                    public void onVideoComplete() {
                        AdSdkUtil.printStatusMsg("inter " + "Callback --> FullVideoAd complete");

                    }

                    @Override
                    public void onSkippedVideo() {
                        AdSdkUtil.printStatusMsg("inter " + "Callback --> FullVideoAd skipped");
                    }
                });
                // Tracks an app download the ad may start; every callback here only logs, apart
                // from the flag handling.
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        AdSdkUtil.printStatusMsg("inter " + "DMLonDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // The first progress event of a run logs the extra message; later ones
                        // skip it until onIdle clears the flag.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            AdSdkUtil.printStatusMsg("inter " + "\u4e0b\u8f7d\u4e2d\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u6682\u505c");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdSdkUtil.printStatusMsg("inter " + "DMLonDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdSdkUtil.printStatusMsg("inter " + "\u4e0b\u8f7d\u6682\u505c\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u7ee7\u7eed");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdSdkUtil.printStatusMsg("inter " + "DMLonDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdSdkUtil.printStatusMsg("inter " + "\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u91cd\u65b0\u4e0b\u8f7d");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdSdkUtil.printStatusMsg("inter " + "DMLonDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        AdSdkUtil.printStatusMsg("inter " + "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u91cd\u65b0\u4e0b\u8f7d");

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdSdkUtil.printStatusMsg("inter " + "DMLonInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                        AdSdkUtil.printStatusMsg("inter " + "\u5b89\u88c5\u5b8c\u6210\uff0c\u70b9\u51fb\u4e0b\u8f7d\u533a\u57df\u6253\u5f00");
                    }
                });

            }



            @Override
            public void onFullScreenVideoCached() {
                // This variant without the ad object only logs; the variant below it updates the
                // state.
                AdSdkUtil.printStatusMsg("inter " + "\u5e7f\u544a \u5e7f\u544a\u89c6\u9891/\u56fe\u7247\u52a0\u8f7d\u5b8c\u6210\u7684\u56de\u8c03\uff0c\u63a5\u5165\u65b9\u53ef\u4ee5\u5728\u8fd9\u4e2a\u56de\u8c03\u540e\u5c55\u793a\u5e7f\u544a");
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdSdkUtil.printStatusMsg("inter " + "\u5e7f\u544a \u5e7f\u544a\u89c6\u9891/\u56fe\u7247\u52a0\u8f7d\u5b8c\u6210\u7684\u56de\u8c03\uff0c\u63a5\u5165\u65b9\u53ef\u4ee5\u5728\u8fd9\u4e2a\u56de\u8c03\u540e\u5c55\u793a\u5e7f\u544a");
                // The ad cached is this request's, which need not be the last one loaded.
                mttFullVideoAd = ttFullScreenVideoAd;
                mIsLoaded = true;
                // show() was called before the ad was ready, so show it now
                if(iswait)
                {
                    mttFullVideoAd.showFullScreenVideoAd(AdSdkUtil.mainActivity,
                            TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    // Dropping the reference keeps a played ad from being shown a second time.
                    mttFullVideoAd = null;
                    iswait = false;
                }
            }

        });

    }


    /**
     * For example, a first call before anything has cached finds mttFullVideoAd null, logs, starts
     * a load and sets iswait; when the cache callback fires, it plays the ad at once.
     */
    public void show(){
        if (mttFullVideoAd != null && mIsLoaded) {
            AdSdkUtil.printStatusMsg("inter " + "mIsLoaded\u5e7f\u544a");
            mttFullVideoAd.showFullScreenVideoAd(AdSdkUtil.mainActivity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // mIsLoaded stays true, but the null check in the condition still blocks reuse of the
            // played ad.
            mttFullVideoAd = null;
            iswait = false;

        } else {
            AdSdkUtil.printStatusMsg("inter " + "\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
            // This starts a fresh request even if an earlier one is still in flight.
            load();
            iswait = true;
        }
    }
}
