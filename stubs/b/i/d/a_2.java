// Stand-in for the support library's permission request helper (obfuscated name b.i.d.a_2).
package b.i.d;

import android.app.Activity;

public class a_2 {
    /** Asks the activity for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void j(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
