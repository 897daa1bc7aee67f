/*
 * Forwards an event-subscriber callback to a fixed a1_2 target. Type 0 hands the event as k1_2 to
 * a1_2.b, and any other type hands it as z2_2 to a1_2.m.
 */
package app.obnedor.callbacks;

import bo.app.a1_2;
import bo.app.k1_2;
import bo.app.z2_2;

import com.appboy.events.IEventSubscriber;

public final class SessionEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final a1_2 target;

    public SessionEventSubscriber(final a1_2 target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void trigger(final Object o) {
        if (this.type == 0) {
            a1_2.b(this.target, (k1_2) o);
            return;
        }
        a1_2.m(this.target, (z2_2) o);
    }
}
