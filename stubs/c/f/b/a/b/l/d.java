// Stand-in for the ads SDK's logger (obfuscated name c.f.b.a.b.l.d): R1 logs an error with its
// cause, X1 a warning, through android.util.Log.
package c.f.b.a.b.l;

import android.util.Log;

public final class d {
    private static final String TAG = "Ads";

    private d() {
    }

    public static void R1(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void X1(String message) {
        Log.w(TAG, message);
    }
}
