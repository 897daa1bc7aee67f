// Stand-in for the Braze (Appboy) SDK's banner image card view (not served), with only the static
// click hand-off that app.menu.ClickListener calls; no card is ever shown, so none is ever clicked.
package com.appboy.ui.widget;

import android.view.View;

import com.appboy.models.cards.BannerImageCard;

public class BannerImageCardView {
    /** Handles a click on the shown card: nothing to open without the SDK. */
    public static void b(BannerImageCardView view, BannerImageCard card, View clicked) {
    }
}
