// Stand-in for the Braze (Appboy) SDK's short news card view (the SDK is not served); its click
// listener is the SDK's lambda merged into app.discover.CardActionListener (any kind past 1).
package com.appboy.ui.widget;

import android.content.Context;
import android.view.View;

import app.discover.CardActionListener;

import com.appboy.models.cards.ShortNewsCard;

public class ShortNewsCardView extends BaseCardView {
    public ShortNewsCardView(Context context, ShortNewsCard card) {
        super(context, card);
        setOnClickListener(new CardActionListener(this, card, 2));
    }

    public static void b(ShortNewsCardView view, ShortNewsCard card, View clicked) {
        view.onCardClicked(card);
    }
}
