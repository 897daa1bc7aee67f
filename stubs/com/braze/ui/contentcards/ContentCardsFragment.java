// Stand-in for the Braze SDK's content cards fragment (com.braze:android-sdk-ui, not served): the
// user's content cards as a list of card views. While it shows it subscribes to card updates
// (app.obnedor.callbacks.ContentEventSubscriber kind 3, which calls m) and to data wipes
// (CardEventSubscriber kind 1, which calls o: the list empties).
package com.braze.ui.contentcards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.obnedor.callbacks.CardEventSubscriber;
import app.obnedor.callbacks.ContentEventSubscriber;

import com.appboy.Appboy;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.BannerImageCard;
import com.appboy.models.cards.Card;
import com.appboy.models.cards.ShortNewsCard;
import com.appboy.models.cards.TextAnnouncementCard;
import com.appboy.ui.widget.BannerImageCardView;
import com.appboy.ui.widget.BaseCardView;
import com.appboy.ui.widget.ShortNewsCardView;
import com.appboy.ui.widget.TextAnnouncementCardView;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.SdkDataWipeEvent;

import java.util.Collections;
import java.util.List;

/**
 * Shows the user's content cards, redrawing them from each update published while the fragment is
 * resumed and emptying the list on a data wipe; this stub lays the cards out as plain views in a
 * ScrollView with no pull-to-refresh, unlike Braze's fragment, which uses a RecyclerView inside a
 * swipe-to-refresh layout.
 */
public class ContentCardsFragment extends Fragment {
    private final IEventSubscriber updates = new ContentEventSubscriber(this, 3);
    private final IEventSubscriber wipes = new CardEventSubscriber(this, 1);
    public LinearLayout cardList;
    public TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        empty = new TextView(requireContext());
        empty.setText("No cards");
        content.addView(empty);
        cardList = new LinearLayout(requireContext());
        cardList.setOrientation(LinearLayout.VERTICAL);
        content.addView(cardList);
        scroll.addView(content);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        Appboy appboy = Appboy.getInstance(requireContext());
        appboy.subscribeToContentCardsUpdates(updates);
        appboy.subscribeToSdkDataWipes(wipes);
    }

    @Override
    public void onPause() {
        super.onPause();
        Appboy appboy = Appboy.getInstance(requireContext());
        appboy.removeSingleSubscription(updates, ContentCardsUpdatedEvent.class);
        appboy.removeSingleSubscription(wipes, SdkDataWipeEvent.class);
    }

    public static void m(ContentCardsFragment fragment, ContentCardsUpdatedEvent event) {
        fragment.show(event.getAllCards());
    }

    public static void o(ContentCardsFragment fragment, SdkDataWipeEvent event) {
        fragment.show(Collections.emptyList());
    }

    private void show(List<Card> cards) {
        if (cardList == null) {
            return;
        }
        cardList.removeAllViews();
        for (Card card : cards) {
            cardList.addView(cardView(card));
        }
        empty.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private BaseCardView cardView(Card card) {
        if (card instanceof ShortNewsCard) {
            return new ShortNewsCardView(requireContext(), (ShortNewsCard) card);
        }
        if (card instanceof TextAnnouncementCard) {
            return new TextAnnouncementCardView(requireContext(), (TextAnnouncementCard) card);
        }
        if (card instanceof BannerImageCard) {
            return new BannerImageCardView(requireContext(), (BannerImageCard) card);
        }
        return new BaseCardView(requireContext(), card);
    }
}
