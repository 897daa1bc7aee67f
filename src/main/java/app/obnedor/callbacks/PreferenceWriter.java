/*
 * Stores one boolean under the given key, written in the background through apply rather than
 * synchronously.
 */
package app.obnedor.callbacks;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public static void putBoolean(final SharedPreferences sharedPreferences, final String key, final boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
