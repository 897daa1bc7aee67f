// Stands in for Adyen Checkout's CardView (billing gets plain stand-ins), under the shrunk handler names the
// code calls: the card form's text (f) and focus (q) handlers; no card is entered with the stand-in.
package com.adyen.checkout.card;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

public class CardView extends AdyenLinearLayout {
    public CardView(Context context) {
        super(context);
    }

    public static void f(CardView view, Editable editable) {
    }

    public static void q(CardView view, View field, boolean hasFocus) {
    }
}
