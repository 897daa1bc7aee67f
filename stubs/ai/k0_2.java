// Stand-in under the shrunk name the code uses for firebase-messaging's WithinAppServiceConnection
// (not served): a is one bind request, whose a() finishes it.
package ai;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class k0_2 {
    private k0_2() {
    }

    public static final class a {
        public final TaskCompletionSource<Object> done = new TaskCompletionSource<>();

        /** finish */
        public void a() {
            done.setResult(null);
        }
    }
}
