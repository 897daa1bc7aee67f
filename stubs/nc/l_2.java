// Stand-in under the shrunk name the code uses for datatransport's WorkInitializer (served, but the
// code reads its private fields): b is its event store (see j_2.Store), c its work scheduler under
// the shrunk member name a = schedule; both hand on to the served classes.
package nc;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class l_2 {
    public final j_2.Store b;
    public final Scheduler c;

    public l_2(EventStore store, WorkScheduler scheduler) {
        b = new j_2.Store(store);
        c = new Scheduler(scheduler);
    }

    public static final class Scheduler {
        private final WorkScheduler scheduler;

        public Scheduler(WorkScheduler scheduler) {
            this.scheduler = scheduler;
        }

        public void a(TransportContext context, int attempt) {
            scheduler.schedule(context, attempt);
        }
    }
}
