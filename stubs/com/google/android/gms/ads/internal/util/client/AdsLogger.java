// Stand-in for the ads SDK's internal logger (here
// com.google.android.gms.ads.internal.util.client.AdsLogger): error logs an error with its cause,
// warning a warning, through android.util.Log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    private AdsLogger() {
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
