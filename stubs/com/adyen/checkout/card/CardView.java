// Stands in for Adyen Checkout's CardView (billing gets plain stand-ins), under the shrunk handler names the
// code's listeners call: the card form's one field, whose text (f) goes to the component and whose focus (q)
// changes nothing.
package com.adyen.checkout.card;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.adyen.checkout.blik.BlikCallbackHub;
import com.adyen.checkout.blik.BlikFocusListener;
import com.adyen.checkout.components.ui.view.AdyenLinearLayout;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;

public class CardView extends AdyenLinearLayout {
    private CardComponent component;

    public CardView(Context context) {
        super(context);
    }

    public void attach(CardComponent component, LifecycleOwner owner) {
        this.component = component;
        AdyenTextInputEditText field = new AdyenTextInputEditText(getContext());
        field.setOnChangeListener(new BlikCallbackHub(this, 1));
        field.setOnFocusChangeListener(new BlikFocusListener(this, 1));
        addView(field);
    }

    public static void f(CardView view, Editable editable) {
        view.component.inputDataChanged(editable.toString());
    }

    public static void q(CardView view, View field, boolean hasFocus) {
    }
}
