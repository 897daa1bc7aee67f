// Stand-in under the shrunk name the code uses for Firebase Remote Config's ConfigCacheClient (not
// served): holds one ConfigContainer in memory; b() reads it as a task.
package ei;

import com.google.android.gms.tasks.Tasks;

import je.g_2;

public final class c_2 {
    private volatile d_2 container;

    public g_2<d_2> b() {
        return new g_2<>(Tasks.forResult(container));
    }

    public d_2 get() {
        return container;
    }

    public void put(d_2 container) {
        this.container = container;
    }
}
