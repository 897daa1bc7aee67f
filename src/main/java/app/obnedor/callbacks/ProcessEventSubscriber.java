/*
 * Forwards an event-subscriber callback by type. Type 0 passes the event as o0_2 to a1_2.c, 1
 * passes it as m4_2 to g0.e, and any other value passes it as y4_2 to n_2.a. The target must be of
 * the class that the chosen handler takes.
 */
package app.obnedor.callbacks;

import bo.app.a1_2;
import bo.app.g0;
import bo.app.m4_2;
import bo.app.o0_2;
import bo.app.y4_2;

import com.appboy.events.IEventSubscriber;

public final class ProcessEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final Object target;

    public ProcessEventSubscriber(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void trigger(final Object o) {
        final int type = this.type;
        if (type == 0) {
            a1_2.c((a1_2)this.target, (o0_2)o);
            return;
        }
        // Checked before type 1, so every value other than 0 and 1 reaches n_2.a.
        if (type != 1) {
            bo.app.n_2.a((bo.app.n_2)this.target, (y4_2)o);
            return;
        }
        g0.e((g0)this.target, (m4_2)o);
    }
}
