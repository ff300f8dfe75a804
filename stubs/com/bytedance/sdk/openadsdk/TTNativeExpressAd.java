// Stand-in for the ad SDK: an express (banner) ad. render() answers on the main looper with a plain
// solid-colour placeholder of the slot's accepted size, carrying a close mark that opens the
// dislike choices.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Unlike the SDK, which takes these from the served ad, the interaction type, the dislike words
 * and the view are fixed here, and no download progress is ever reported to the stored listener.
 */
public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private static final int ERROR_NO_SIZE = 107;

    private final Context mContext;
    private final AdSlot mSlot;
    private final DislikeInfo mDislikeInfo = new DislikeInfo(
            Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("看过了")),
            new PersonalizationPrompt("为什么看到此广告"));
    private ExpressAdInteractionListener mListener;
    private TTAppDownloadListener mDownloadListener;
    private TTDislikeDialogAbstract mDislikeDialog;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mContext = context;
        mSlot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The stand-in holds one ad, so there is nothing to slide through. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return mDislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        mDislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public void render() {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                float width = mSlot.getExpressViewAcceptedWidth();
                float height = mSlot.getExpressViewAcceptedHeight();
                if (width <= 0 || height <= 0) {
                    mListener.onRenderFail(null, "express view size is not set", ERROR_NO_SIZE);
                    return;
                }
                View view = createView(width, height);
                mListener.onRenderSuccess(view, width, height);
                mListener.onAdShow(view, getInteractionType());
            }
        });
    }

    private View createView(float width, float height) {
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout view = new FrameLayout(mContext);
        view.setBackgroundColor(Color.rgb(240, 200, 60));
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (width * density), (int) (height * density)));
        TextView close = new TextView(mContext);
        close.setText("×");
        close.setTextColor(Color.BLACK);
        close.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDislikeDialog != null) {
                    mDislikeDialog.show();
                } else if (mDislikeCallback != null) {
                    // Where the SDK would show its own dislike list for the user to pick from, a
                    // tap with no custom dialog reports the first word, at index 0, as chosen
                    // without showing anything.
                    mDislikeCallback.onSelected(0, mDislikeInfo.getFilterWords().get(0).getName(), false);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
