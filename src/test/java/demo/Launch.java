/*
 * Starts MainActivity through Robolectric, runs the main looper dry, then prints the content view
 * tree and each dialog still showing to standard output; an AlertDialog is printed as its title,
 * message and two buttons, any other dialog as its own view tree.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the launcher's part: starts MainActivity as Android does (run by the README's start command)
 * and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        // Sends android.util.Log output to standard output, so the app's own log lines appear
        // among the printed screen.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== Content view");
        print(activity.findViewById(android.R.id.content), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that were dismissed after being shown, so those
            // are skipped.
            if (!dialog.isShowing()) {
                continue;
            }
            System.out.println("== Dialog " + dialog.getClass().getName());
            if (dialog instanceof AlertDialog) {
                ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
                System.out.println("  title: " + alert.getTitle());
                System.out.println("  message: " + alert.getMessage());
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    System.out.println("  button: " + button.getText());
                }
            } else {
                print(dialog.findViewById(android.R.id.content), "  ");
            }
        }
    }

    private static void print(View view, String indent) {
        // Only TextViews, buttons included, get their text in quotes after the class name and the
        // width x height.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        // Recurses into every child with two more spaces of indent, so nesting shows as
        // indentation.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
