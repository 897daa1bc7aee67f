// Stand-in for the Braze (Appboy) SDK's banner image card view (the SDK is not served; no image is
// drawn, the card's title and text show); its click listener is the SDK's lambda merged into
// app.menu.ClickListener (any kind past 1).
package com.appboy.ui.widget;

import android.content.Context;
import android.view.View;

import app.menu.ClickListener;

import com.appboy.models.cards.BannerImageCard;

public class BannerImageCardView extends BaseCardView {
    public BannerImageCardView(Context context, BannerImageCard card) {
        super(context, card);
        setOnClickListener(new ClickListener(this, card, 2));
    }

    public static void b(BannerImageCardView view, BannerImageCard card, View clicked) {
        view.onCardClicked(card);
    }
}
