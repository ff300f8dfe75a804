// Stand-in for the ad SDK: a full-screen video ad. Showing it plays it at once: shown, completed,
// closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Unlike the SDK, which reports as its player runs, showFullScreenVideoAd makes every listener
 * call before returning.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
