package b;

import android.content.SharedPreferences;

/**
 * Preference writes the app makes in one step.
 */
public final class c_2 {
    private c_2() {
    }

    /** Stores value under key and applies the edit. */
    public static void a(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
