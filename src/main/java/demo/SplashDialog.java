/*
 * Shows the loading screen as a full-screen dialog with no title bar, whose only content is one
 * centred TextView; MainActivity holds it in mSplashDialog, and JSBridge.hideSplash calls
 * dismissSplash on the UI thread once the game has loaded.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Full-screen splash without a title, shown while the game loads. */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView loading = new TextView(context);
        loading.setBackgroundColor(Color.rgb(250, 240, 220));
        loading.setTextColor(Color.rgb(60, 40, 20));
        loading.setTextSize(20);
        loading.setGravity(Gravity.CENTER);
        loading.setText("加载中…");
        setContentView(loading);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
