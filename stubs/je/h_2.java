// Stand-in under the shrunk name the code uses for play-services-tasks' TaskCompletionSource
// (served, but the code calls it by shrunk member names): it is one, with b = setResult and
// a = setException.
package je;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2 extends TaskCompletionSource<Object> {
    /** setResult */
    public void b(Object result) {
        setResult(result);
    }

    /** setException */
    public void a(Exception exception) {
        setException(exception);
    }
}
