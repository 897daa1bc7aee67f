/*
 * Handles an event-subscriber callback by type. Type 0 forwards the event, as u5_2, to z5_2.d. Any
 * other value ignores the event and resets the target by clearing p and setting v and w to null.
 */
package app.obnedor.callbacks;

import bo.app.u5_2;
import bo.app.z5_2;

import com.appboy.events.IEventSubscriber;

import f8.a;

public final class DataWipeSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final Object target;

    public DataWipeSubscriber(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(final Object obj) {
        if (this.type == 0) {
            z5_2.d((z5_2) this.target, (u5_2) obj);
            return;
        }
        a messageManager = (a) this.target;
        messageManager.p.clear();
        messageManager.v = null;
        messageManager.w = null;
    }
}
