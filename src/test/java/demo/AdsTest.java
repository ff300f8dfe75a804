/*
 * Robolectric tests that drive AdSdkUtil's ad calls and check what comes back: the banner
 * container's children and the counts `answers` returns for a script callback name and argument.
 * Each test starts the activity with `start`, settles the consent dialog with `consent` or a
 * direct button click, makes ad calls, then runs queued main-looper work with `idle` or single
 * `runOneTask` steps. Where a count is asserted before or after `idle`, it shows whether an answer
 * came within the call itself or only from queued work.
 */
package demo;

import static demo.TestApp.answers;
import static demo.TestApp.consent;
import static demo.TestApp.idle;
import static demo.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void agreeingStartsTheAdSdkAndLoadsTheAdUnits() throws Exception {
        start();
        consent(true);

        assertTrue(AdSdkUtil.isAgreePrivacy);
        AdSdkUtil.showRewardVideo();
        // The count is checked without `idle`, so the close answer arrives within the
        // `showRewardVideo` call itself.
        assertEquals(1, answers("InciteVideoeCloseCallback", "1"));
    }

    @Test
    public void refusingLeavesAdsOff() throws Exception {
        start();
        consent(false);

        assertFalse(AdSdkUtil.isAgreePrivacy);
        AdSdkUtil.showBanner();
        // Queued work is run first, so an empty container means no banner was added at all, not
        // merely that it is still pending.
        idle();
        assertEquals(0, AdSdkUtil.mBannerAdContainer.getChildCount());
    }

    @Test
    public void bannerIsShownAnsweredAndRemoved() throws Exception {
        start();
        consent(true);

        AdSdkUtil.showBanner();
        idle();
        ViewGroup banner = AdSdkUtil.mBannerAdContainer;
        assertEquals(1, banner.getChildCount());
        assertEquals(1, answers("Main_233BannerCheck", "1"));

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());

        AdSdkUtil.showBanner();
        idle();
        assertEquals(1, banner.getChildCount());
        // `hideSystemBanner` posts through `runOnUiThread`, which runs at once on the main thread
        // here, so no `idle` is needed before the check.
        AdSdkUtil.hideSystemBanner();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void fullScreenVideoPlaysWhenCachedAndOnceCachedWhenAskedEarly() throws Exception {
        start();
        consent(true);

        AdSdkUtil.showInter();
        assertEquals(1, answers("onAppInterstitialadClose", "1"));
        idle();

        // Only one of these two quick calls is answered at once (count 2). The other is answered
        // after `idle` (count 3), once queued loading work has run.
        AdSdkUtil.showInter();
        AdSdkUtil.showInter();
        assertEquals(2, answers("onAppInterstitialadClose", "1"));
        idle();
        assertEquals(3, answers("onAppInterstitialadClose", "1"));
    }

    @Test
    public void fullScreenVideoAskedWhileTwoLoadsOverlapShowsTheCachedOnes() throws Exception {
        start();
        consent(true);

        AdSdkUtil.showInter();
        AdSdkUtil.showInter();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Three single looper steps leave the loads started by the two calls only partly run, so
        // the third call lands while they overlap. The final count of 3 shows every request is
        // answered.
        looper.runOneTask();
        looper.runOneTask();
        looper.runOneTask();
        AdSdkUtil.showInter();
        idle();
        assertEquals(3, answers("onAppInterstitialadClose", "1"));
    }

    @Test
    public void rewardVideoAskedAgainPlaysTheNextAd() throws Exception {
        start();
        consent(true);

        AdSdkUtil.showRewardVideo();
        AdSdkUtil.showRewardVideo();
        idle();
        assertEquals(2, answers("InciteVideoeCloseCallback", "1"));
        assertEquals(0, answers("InciteVideoeErrorCallback", "0"));
    }

    @Test
    public void rewardVideoThatFailsToLoadAnswersAnError() throws Exception {
        MainActivity activity = start();
        // With no active network, loading fails: one error answer with "0" and no close answer.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        consent(true);

        AdSdkUtil.showRewardVideo();
        idle();
        assertEquals(1, answers("InciteVideoeErrorCallback", "0"));
        assertEquals(0, answers("InciteVideoeCloseCallback", "1"));
    }

    @Test
    public void rewardVideoAskedBeforeItLoadedPlaysOnceCached() throws Exception {
        start();
        // The positive button is clicked directly and the looper is stepped only until the reward
        // video's `ttAdNative` exists, so the call below comes before any ad has loaded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        while (TTRewardVideo.Instance().ttAdNative == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        AdSdkUtil.showRewardVideo();
        assertEquals(0, answers("InciteVideoeCloseCallback", "1"));
        idle();
        assertEquals(1, answers("InciteVideoeCloseCallback", "1"));
    }
}
