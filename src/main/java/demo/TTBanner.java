/*
 * Keeps one template banner ad for the game. init, called after the ad SDK starts, creates the
 * loader from AdSdkUtil.mainActivity, takes AdSdkUtil.mBannerAdContainer as the host view and
 * preloads; a successful load stores the ad and binds listeners without rendering. show renders
 * the stored ad, or loads again if there is none, and a successful render replaces the container's
 * children with the ad view. Load errors and dislike choices clear the container, and render
 * failures call AdSdkUtil.hideSystemBanner.
 */
package demo;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import demo.dialog.DislikeDialog;

import java.util.List;

import layaair.game.browser.ExportJavaFunction;

public class TTBanner {
    private static TTBanner instance = null;

    TTAdNative mTTAdNative;
    AdSlot adSlot;

    private ViewGroup mExpressContainer;
    private TTNativeExpressAd mTTAd;
    /**
     * Lazily creates the shared instance; init must still run once before load or show, since both
     * need mTTAdNative.
     */
    public static TTBanner Instance() {
        if (TTBanner.instance == null) {
            TTBanner.instance = new TTBanner();
        }
        return TTBanner.instance;
    }

    void init(){
        //创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdSdkUtil.mainActivity);

        // Read once here, so AdSdkUtil.mBannerAdContainer must already be set, and a later
        // replacement of it is not seen.
        mExpressContainer = AdSdkUtil.mBannerAdContainer;

        load();
    }

    public void load(){
        adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setAdCount(1)//请求广告数量为1到3条
                .setExpressViewAcceptedSize(300, 150)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();

        //请求广告，调用banner广告异步请求接口，加载广告数据
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //请求失败回调
            @Override
            public void onError(int code, String message) {
                // A failed load empties the container so an earlier banner leaves the screen, but
                // mTTAd still holds any ad loaded before.
                mExpressContainer.removeAllViews();
            }

            //请求成功回调，请求成功后，返回TTNativeExpressAd对象的list到回调接口中，由于目前仅支持一次拉取一条广告的能力，所以只需要将列表（list）中第一个对象拿出来使用即可
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves mTTAd unchanged, so show keeps rendering the previous ad
                // or, if there was none, keeps reloading.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd  = ads.get(0);
                mTTAd.setSlideIntervalTime(30*1000);//设置轮播间隔 ms,不调用则不进行轮播展示
                //绑定广告监听，渲染在show中进行
                bindAdListener(mTTAd);
                // Marks the load time; onRenderSuccess logs the milliseconds since then, e.g. a
                // render 1200 ms after load logs 1200.
                startTime = System.currentTimeMillis();
                AdSdkUtil.printStatusMsg("banner load success!");
            }
        });
    }


    /**
     * Without consent this does nothing. With no ad yet it only starts a load, which does not
     * render, so the banner appears on a later show call after onNativeExpressAdLoad has stored
     * mTTAd.
     */
    public void show(){
        if(AdSdkUtil.isAgreePrivacy){
            if(mTTAd != null){
                mTTAd.render();
            }else {
                load();
            }
        }
    }


    private long startTime = 0;

    //绑定ADlistener
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdSdkUtil.printStatusMsg("banner广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdSdkUtil.printStatusMsg("banner广告展示");
                // The JavaScript callback goes through runOnUiThread, so it executes on the main
                // thread.
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "Main_233BannerCheck", "1");
                    }
                });
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdSdkUtil.printStatusMsg("banner 显示失败 " + msg + " code:" + code);
                AdSdkUtil.hideSystemBanner();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AdSdkUtil.printStatusMsg("banner render suc:" + (System.currentTimeMillis() - startTime) + "  " + width + " " + height + "  ");
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告需要设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdSdkUtil.printStatusMsg("banner " +"点击开始下载");
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // The flag belongs to this singleton and is not cleared in this class, so the
                // downloading message is logged at most once.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    AdSdkUtil.printStatusMsg("banner " +"下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdSdkUtil.printStatusMsg("banner " +  "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdSdkUtil.printStatusMsg("banner " +  "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdSdkUtil.printStatusMsg("banner " +  "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdSdkUtil.printStatusMsg("banner " +  "点击安装");
            }
        });
    }

    private boolean mHasShowDownloadActive = false;

    /**
     * With customStyle the ad gets a DislikeDialog only if it offers at least one filter word;
     * otherwise nothing is bound. Both paths clear the container when the user picks a reason.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()){
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(AdSdkUtil.mainActivity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    AdSdkUtil.printStatusMsg("banner " +  "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    AdSdkUtil.printStatusMsg("banner " +  "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        ad.setDislikeCallback(AdSdkUtil.mainActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                AdSdkUtil.printStatusMsg("banner " +  "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // enforce only adds a log line; the container has already been cleared either way.
                if (enforce) {
                    AdSdkUtil.printStatusMsg("banner " +  "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                AdSdkUtil.printStatusMsg("banner " +  "点击取消 ");
            }

            @Override
            public void onShow() {
            }
        });
    }




}
