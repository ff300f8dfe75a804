package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Ad containers over the engine view, the privacy consent, and the ad calls that the game's script
 * makes by name.
 */
public class AdSdkUtil {

    public static MainActivity mainActivity;

    /** False until the user agrees in the consent dialog. */
    public static boolean isAgreePrivacy = false;

    public static FrameLayout mAdContainer;
    public static FrameLayout mBannerAdContainer;

    public static void printStatusMsg(String msg) {
        Log.d("AdSdkUtil", msg);
    }

    /** Lays the full-screen ad container and the bottom banner container over the engine view. */
    public static void initView() {
        mAdContainer = new FrameLayout(mainActivity);
        mainActivity.addContentView(mAdContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBannerAdContainer = new FrameLayout(mainActivity);
        mainActivity.addContentView(mBannerAdContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Asks for privacy consent. Agreeing starts the ad SDK; refusing leaves ads off and device
     * identifiers withheld. The game runs either way.
     */
    public static void showPrivacyDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("我们将依据隐私政策收集设备信息，用于广告展示。同意后将开启广告服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isAgreePrivacy = true;
                        ((MainActivity) activity).initTT();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Empties the banner container. */
    public static void hideSystemBanner() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdContainer.removeAllViews();
            }
        });
    }

    public static void showBanner() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTBanner.Instance().show();
            }
        });
    }

    public static void showInter() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTInter.Instance().show();
            }
        });
    }

    public static void showRewardVideo() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTRewardVideo.Instance().show();
            }
        });
    }
}
