/*
 * Adapts an event-subscriber callback to one of two static handlers of a1_2, chosen by type. Type
 * 0 passes the event, cast to g3_2, to a1_2.d, and any other value passes it, cast to x5_2, to
 * a1_2.n.
 */
package app.obnedor.callbacks;

import bo.app.a1_2;
import bo.app.g3_2;
import bo.app.x5_2;

import com.appboy.events.IEventSubscriber;

public final class ActionEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final a1_2 target;

    public ActionEventSubscriber(final a1_2 target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void trigger(final Object o) {
        if (this.type == 0) {
            a1_2.d(this.target, (g3_2) o);
            return;
        }
        a1_2.n(this.target, (x5_2) o);
    }
}
