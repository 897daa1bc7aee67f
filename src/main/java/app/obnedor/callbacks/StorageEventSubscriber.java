/*
 * Forwards an event-subscriber callback by type. Type 0 passes the event as v5_2 to a1_2.j, and
 * any other value passes it as x4_2 to g0.c, so the target must be an a1_2 for 0 and a g0
 * otherwise.
 */
package app.obnedor.callbacks;

import bo.app.a1_2;
import bo.app.g0;
import bo.app.v5_2;
import bo.app.x4_2;

import com.appboy.events.IEventSubscriber;

public final class StorageEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final Object target;

    public StorageEventSubscriber(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void trigger(final Object o) {
        if (this.type != 0) {
            g0.c((g0)this.target, (x4_2)o);
            return;
        }
        a1_2.j((a1_2)this.target, (v5_2)o);
    }
}
