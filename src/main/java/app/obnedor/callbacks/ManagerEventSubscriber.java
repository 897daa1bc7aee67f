/*
 * Forwards an event-subscriber callback by type. Type 0 passes the event as q0_2 to a1_2.a, 1
 * passes it as e6_2 to a1_2.e, and any other value passes it as l4_2 to g0.d. The target's class
 * must match the handler the type selects.
 */
package app.obnedor.callbacks;

import bo.app.a1_2;
import bo.app.e6_2;
import bo.app.g0;
import bo.app.l4_2;
import bo.app.q0_2;

import com.appboy.events.IEventSubscriber;

public final class ManagerEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final Object target;

    public ManagerEventSubscriber(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void trigger(final Object o) {
        final int type = this.type;
        if (type == 0) {
            a1_2.a((a1_2)this.target, (q0_2)o);
            return;
        }
        // Checked before type 1, so every value other than 0 and 1 falls to the g0 handler.
        if (type != 1) {
            g0.d((g0)this.target, (l4_2)o);
            return;
        }
        a1_2.e((a1_2)this.target, (e6_2)o);
    }
}
