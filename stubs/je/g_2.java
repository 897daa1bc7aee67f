// Stand-in under the shrunk name the code uses for play-services-tasks' Task (served, but the code
// calls it by shrunk member names): wraps a real Task and hands each call on to it.
package je;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class g_2<T> {
    public final Task<T> task;

    public g_2(Task<T> task) {
        this.task = task;
    }

    /** getResult */
    public T k() {
        return task.getResult();
    }

    /** isSuccessful */
    public boolean o() {
        return task.isSuccessful();
    }

    /** getException */
    public Exception j() {
        return task.getException();
    }

    /** addOnSuccessListener, called on the main thread. */
    public g_2<T> e(OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(listener::onSuccess);
        return this;
    }

    /** addOnCompleteListener, called on the main thread. */
    public g_2<T> c(c_2 listener) {
        task.addOnCompleteListener(done -> listener.c(this));
        return this;
    }

    /** continueWithTask: the continuation answers with the task to wait for. */
    @SuppressWarnings("unchecked")
    public <R> g_2<R> i(Executor executor, a continuation) {
        return new g_2<>(task.continueWithTask(executor, done -> ((g_2<R>) continuation.d(this)).task));
    }

    /** getResult(Class): the task's failure is thrown when it is of that type. */
    public <X extends Throwable> T l(Class<X> type) throws X {
        return task.getResult(type);
    }

    /** continueWith: the continuation's answer is the new task's result. */
    @SuppressWarnings("unchecked")
    public <R> g_2<R> g(Executor executor, a continuation) {
        return new g_2<>(task.continueWith(executor, done -> (R) continuation.d(this)));
    }
}
