// Stand-in for the Braze (Appboy) SDK's text announcement card view (the SDK is not served); its
// click listener is the SDK's lambda merged into app.discover.CardClickListener (any kind past 0).
package com.appboy.ui.widget;

import android.content.Context;
import android.view.View;

import app.discover.CardClickListener;

import com.appboy.models.cards.TextAnnouncementCard;

public class TextAnnouncementCardView extends BaseCardView {
    public TextAnnouncementCardView(Context context, TextAnnouncementCard card) {
        super(context, card);
        setOnClickListener(new CardClickListener(this, card, 1));
    }

    public static void b(TextAnnouncementCardView view, TextAnnouncementCard card, View clicked) {
        view.onCardClicked(card);
    }
}
