// Stand-in for the game engine's bridge to the game script: with no script here, each answer is
// written as one log line.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", "CallBackToJS " + cls.getName() + " " + method + " " + value);
    }
}
