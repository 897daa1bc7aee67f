/*
 * Forwards each focus change, with its view and focus flag, to BlikView.a when kind is 0 and to
 * CardView.q otherwise.
 */
package com.adyen.checkout.blik;

import android.view.View;

import com.adyen.checkout.card.CardView;
import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

public final class BlikFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target is stored as the given layout but cast to BlikView or CardView on each event, so the
     * layout passed must be of the type its kind requires.
     */
    public BlikFocusListener(AdyenLinearLayout layout, int kind) {
        this.kind = kind;
        this.target = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                BlikView.a((BlikView) this.target, view, hasFocus);
                return;
            default:
                CardView.q((CardView) this.target, view, hasFocus);
                return;
        }
    }
}
