// Stand-in under the shrunk name the code uses for play-services-tasks' Tasks: hands on to it.
package je;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class j_2 {
    private j_2() {
    }

    /** whenAllComplete */
    public static g_2<List<Task<?>>> g(g_2<?>... tasks) {
        Task<?>[] real = new Task<?>[tasks.length];
        for (int i = 0; i < tasks.length; i++) {
            real[i] = tasks[i].task;
        }
        return new g_2<>(Tasks.whenAllComplete(real));
    }
}
