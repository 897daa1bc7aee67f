/*
 * Dispatches an event-subscriber callback to one of five handlers by type. Type 0 goes to a1_2.l,
 * 1 to g0.a, 2 to z5_2.b, and 3 to ContentCardsFragment.m with a ContentCardsUpdatedEvent. Any
 * other value unwraps an InAppMessageEvent and passes its in-app message to b on the f8 target.
 * Each branch casts both the target and the event, so both must match the type chosen at
 * construction.
 */
package app.obnedor.callbacks;

import bo.app.a1_2;
import bo.app.a5_2;
import bo.app.b5_2;
import bo.app.g0;
import bo.app.t5_2;
import bo.app.z5_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

import java.util.Objects;

import f8.a;

public final class ContentEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    public final Object target;

    public ContentEventSubscriber(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(final Object obj) {
        final int type = this.type;
        if (type != 0) {
            if (type == 1) {
                g0.a((g0) this.target, (b5_2) obj);
                return;
            }
            if (type == 2) {
                z5_2.b((z5_2) this.target, (t5_2) obj);
                return;
            }
            if (type != 3) {
                a messageManager = (a) this.target;
                InAppMessageEvent event = (InAppMessageEvent) obj;
                // Throws NullPointerException when the target is null, before the event is
                // unwrapped.
                Objects.requireNonNull(messageManager);
                messageManager.b(event.getInAppMessage());
                return;
            }
            ContentCardsFragment.m((ContentCardsFragment) this.target, (ContentCardsUpdatedEvent) obj);
            return;
        }
        a1_2.l((a1_2) this.target, (a5_2) obj);
    }
}
