// Stand-in under the shrunk name the code uses for datatransport's SynchronizationGuard (served; the
// code implements its CriticalSection under the shrunk member name b = execute): hands on to it.
package pc;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface a {
    interface a_2 extends SynchronizationGuard.CriticalSection<Object> {
        Object b();

        @Override
        default Object execute() {
            return b();
        }
    }
}
