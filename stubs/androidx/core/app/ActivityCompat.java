// Stand-in for the support library's ActivityCompat: the permission request helper.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /** Asks the activity for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
