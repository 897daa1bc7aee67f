// Stand-in for the Braze (Appboy) SDK's content card of this type (the SDK is not served); shown
// by com.appboy.ui.widget.ShortNewsCardView.
package com.appboy.models.cards;

public class ShortNewsCard extends Card {
    public ShortNewsCard(String title, String description, String url) {
        super(title, description, url);
    }
}
