// Stand-in for androidx.core's ActivityCompat (not served by the registries here): only the
// permission check that the app calls.
package androidx.core.app;

import android.content.Context;

public class ActivityCompat {

    /** Answers from the context's own permission check. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
