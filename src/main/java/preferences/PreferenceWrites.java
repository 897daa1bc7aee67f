package preferences;

import android.content.SharedPreferences;

/**
 * Preference writes the app makes in one step.
 */
public final class PreferenceWrites {
    private PreferenceWrites() {
    }

    /** Stores value under key and applies the edit. */
    public static void writeString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
