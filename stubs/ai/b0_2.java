// Stand-in under the shrunk name the code uses for firebase-messaging's SharedPreferencesQueue (not
// served): a queue of strings kept in preferences a under key b, each followed by separator c.
// app.obnedor.callbacks.UiActionRunnable's last kind writes d back; nothing in the app makes one.
package ai;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class b0_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public b0_2(SharedPreferences preferences, String key, String separator) {
        this.a = preferences;
        this.b = key;
        this.c = separator;
    }
}
