// Stand-in under the shrunk name the code uses for Firebase Remote Config's activate step (a lambda
// in FirebaseRemoteConfig, not served): once the fetched and active caches are read, a fetched
// config newer than the active one becomes active; the task's result tells whether it did.
package di;

import com.google.android.gms.tasks.Tasks;

import je.g_2;

public final class a implements je.a {
    private final b_2 config;
    private final g_2<ei.d_2> fetched;
    private final g_2<ei.d_2> active;

    public a(b_2 config, g_2<ei.d_2> fetched, g_2<ei.d_2> active) {
        this.config = config;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Object d(g_2 task) {
        ei.d_2 next = fetched.o() ? fetched.k() : null;
        ei.d_2 current = active.o() ? active.k() : null;
        if (next == null || (current != null && current.fetchTime >= next.fetchTime)) {
            return new g_2<>(Tasks.forResult(false));
        }
        config.e.put(next);
        return new g_2<>(Tasks.forResult(true));
    }
}
