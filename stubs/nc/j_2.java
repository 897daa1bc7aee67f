// Stand-in under the shrunk name the code uses for datatransport's Uploader (served, but the code
// reads its private event store): c is that store under the shrunk member names the code calls
// (K = hasPendingEventsFor, A = loadActiveContexts), handing on to the served EventStore.
package nc;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class j_2 {
    public final Store c;

    public j_2(EventStore store) {
        c = new Store(store);
    }

    public static final class Store {
        private final EventStore store;

        public Store(EventStore store) {
            this.store = store;
        }

        public boolean K(TransportContext context) {
            return store.hasPendingEventsFor(context);
        }

        public Iterable<TransportContext> A() {
            return store.loadActiveContexts();
        }
    }
}
