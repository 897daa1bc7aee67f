/*
 * Routes an event-subscriber callback by type. Type 0 hands the event, cast to c5_2, to g0.b with
 * the target as a g0. Any other value hands it, as an SdkDataWipeEvent, to ContentCardsFragment.o
 * with the target as that fragment.
 */
package app.obnedor.callbacks;

import bo.app.c5_2;
import bo.app.g0;

import com.appboy.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class CardEventSubscriber implements IEventSubscriber {
    // Selects which event handler this instance forwards to.
    public final int type;
    /**
     * Typed as Object because its class depends on type; a target that does not match the type
     * fails with ClassCastException in trigger.
     */
    public final Object target;

    public CardEventSubscriber(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(final Object obj) {
        if (this.type != 0) {
            ContentCardsFragment.o((ContentCardsFragment) this.target, (SdkDataWipeEvent) obj);
        } else {
            g0.b((g0) this.target, (c5_2) obj);
        }
    }
}
