package app.storage;

import android.content.SharedPreferences;

/**
 * Writes a user's own preference: the key is the user id followed by the key's name.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(String userId, String key, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(userId + key, value).apply();
    }
}
