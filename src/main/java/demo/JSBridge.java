package demo;

/** Calls the game's script makes by name. */
public class JSBridge {

    public static MainActivity mMainActivity;

    /** The game calls this once it has loaded. */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
}
