// Stand-in for the Braze (Appboy) SDK's content card of this type (the SDK is not served); shown
// by com.appboy.ui.widget.BannerImageCardView.
package com.appboy.models.cards;

public class BannerImageCard extends Card {
    public BannerImageCard(String title, String description, String url) {
        super(title, description, url);
    }
}
