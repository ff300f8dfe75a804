/*
 * Robolectric tests of MainActivity's start-up, its lifecycle calls into the engine plugin, the
 * splash and the update check. Engine calls are read back from the "GameEngine" log tag. View
 * order is read from the content root: engine view at index 0, then the full-screen and banner ad
 * containers that `initView` adds at 1 and 2.
 */
package demo;

import static demo.TestApp.idle;
import static demo.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import layaair.game.IMarket.IPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keeps only the first space-separated word of each message, the call name, so arguments never
     * affect the comparisons. For example, "game_plugin_init {localize=true, …}" becomes
     * "game_plugin_init".
     */
    private static List<String> engineLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameEngine")) {
            messages.add(item.msg.split(" ")[0]);
        }
        return messages;
    }

    @Test
    public void startShowsEngineSplashAdContainersAndConsent() throws Exception {
        MainActivity activity = start();

        // `mPlugin` is private, so it is read by reflection to compare its view with the first
        // child of the content root.
        java.lang.reflect.Field plugin = MainActivity.class.getDeclaredField("mPlugin");
        plugin.setAccessible(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(((IPlugin) plugin.get(activity)).game_plugin_get_view(), content.getChildAt(0));
        // The first engine message carries the start options, including the local game URL.
        assertTrue(ShadowLog.getLogsForTag("GameEngine").get(0).msg
                .contains("{localize=true, gameUrl=http://stand.alone.version/index.js}"));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertSame(AdSdkUtil.mAdContainer, content.getChildAt(1));
        assertSame(AdSdkUtil.mBannerAdContainer, content.getChildAt(2));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        assertEquals("同意", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void lifecycleReachesTheEngine() {
        // `setup` creates, starts and resumes. Then pause, resume and destroy are driven, giving
        // one init, two resumes, one pause and one destroy in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume().destroy();

        assertEquals(List.of("game_plugin_init", "game_plugin_onResume", "game_plugin_onPause",
                "game_plugin_onResume", "game_plugin_onDestory"), engineLog());
    }

    @Test
    public void hideSplashClosesTheSplash() throws Exception {
        start();
        JSBridge.hideSplash();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void updateCheckStartsTheEngineAgain() throws Exception {
        MainActivity activity = start();
        ViewGroup oldBanner = AdSdkUtil.mBannerAdContainer;

        // With a network, the update check starts the engine again: a second init, still three
        // children, and a new banner container at index 2. So the old views are replaced, not
        // stacked.
        activity.checkApkUpdate(activity);

        assertEquals(2, engineLog().stream().filter("game_plugin_init"::equals).count());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(3, content.getChildCount());
        assertNotSame(oldBanner, AdSdkUtil.mBannerAdContainer);
        assertSame(AdSdkUtil.mBannerAdContainer, content.getChildAt(2));
    }

    @Test
    public void noNetworkOffersTheNetworkSettings() throws Exception {
        MainActivity activity = start();
        // Clearing the active network makes the update check show the connection-failure dialog
        // instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.checkApkUpdate(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
        // The positive button opens wireless settings for a result under `AR_CHECK_UPDATE` and
        // keeps the activity open, so the check can run again on return.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);
        assertFalse(activity.isFinishing());

        activity.checkApkUpdate(activity);
        // The negative button of a second failure dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
