// Stand-in for the Braze SDK's content cards update (the SDK is not served): the user's current
// cards, published by com.appboy.Appboy to the content cards views (ContentCardsFragment).
package com.braze.events;

import com.appboy.models.cards.Card;

import java.util.List;

public final class ContentCardsUpdatedEvent {
    private final List<Card> cards;

    public ContentCardsUpdatedEvent(List<Card> cards) {
        this.cards = cards;
    }

    public List<Card> getAllCards() {
        return cards;
    }
}
