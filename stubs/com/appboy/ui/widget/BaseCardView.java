// Stand-in for the Braze (Appboy) SDK's content card view (the SDK is not served): a card's title
// and text; a click marks the card clicked and opens its address, if it has one.
package com.appboy.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appboy.models.cards.Card;

public class BaseCardView extends LinearLayout {
    public final Card card;

    public BaseCardView(Context context, Card card) {
        super(context);
        this.card = card;
        setOrientation(VERTICAL);
        setPadding(32, 24, 32, 24);
        TextView title = new TextView(context);
        title.setText(card.title);
        title.setTextSize(18);
        addView(title);
        TextView description = new TextView(context);
        description.setText(card.description);
        addView(description);
    }

    void onCardClicked(Card card) {
        card.clicked = true;
        if (card.url != null) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(card.url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
