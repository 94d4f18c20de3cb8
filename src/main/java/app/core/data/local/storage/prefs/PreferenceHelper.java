/*
 * Static wrappers over one shared SharedPreferences field, which must be assigned before putInt or
 * putBoolean runs; each write is committed asynchronously through apply.
 */
package app.core.data.local.storage.prefs;

import android.content.SharedPreferences;

public class PreferenceHelper {
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
