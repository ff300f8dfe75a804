package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its host does and reads what it answered to the game's script. */
class TestApp {

    /** Starts the app as in a new process: no consent and no ad units yet. */
    static MainActivity start() throws Exception {
        AdSdkUtil.isAgreePrivacy = false;
        for (Class<?> unit : new Class<?>[] {TTBanner.class, TTInter.class, TTRewardVideo.class}) {
            Field instance = unit.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses 同意 or 不同意 in the consent dialog. */
    static void consent(boolean agree) {
        ShadowAlertDialog.getLatestAlertDialog()
                .getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** How many times the script was answered with this method and value. */
    static int answers(String method, String value) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            if (item.msg.equals("CallBackToJS demo.AdSdkUtil " + method + " " + value)) {
                count++;
            }
        }
        return count;
    }
}
