// Stand-in under the shrunk name the code uses for Firebase Remote Config's FirebaseRemoteConfig
// (firebase-config, not served). The remote config server is `SERVER`, values that the start or a
// test sets; fetch copies them into the fetched cache (d), activation (di.a) makes them the active
// ones (e), which getString reads. c is the executor activation runs on.
package di;

import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import je.g_2;

public final class b_2 {
    /** The values the remote config server hands out. */
    public static final Map<String, String> SERVER = new ConcurrentHashMap<>();

    public final ExecutorService c = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ei.c_2 d = new ei.c_2();
    public final ei.c_2 e = new ei.c_2();

    /** Fetches the server's values into the fetched cache; they are not active yet. */
    public g_2<Void> fetch() {
        return new g_2<>(Tasks.call(c, () -> {
            d.put(new ei.d_2(new HashMap<>(SERVER), System.nanoTime()));
            return null;
        }));
    }

    /** The active value of key; a key without one reads as "". */
    public String getString(String key) {
        ei.d_2 active = e.get();
        String value = active == null ? null : active.values.get(key);
        return value == null ? "" : value;
    }

    public String b(String key) {
        return getString(key);
    }
}
