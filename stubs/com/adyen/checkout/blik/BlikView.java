// Stands in for Adyen Checkout's BlikView (billing gets plain stand-ins), under the shrunk handler names the
// code's listeners call: the form's one field (the BLIK code), whose text (b) goes to the component and whose
// focus (a) changes nothing.
package com.adyen.checkout.blik;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;

public class BlikView extends AdyenLinearLayout {
    private BlikComponent component;

    public BlikView(Context context) {
        super(context);
    }

    public void attach(BlikComponent component, LifecycleOwner owner) {
        this.component = component;
        AdyenTextInputEditText field = new AdyenTextInputEditText(getContext());
        field.setOnChangeListener(new BlikCallbackHub(this, 0));
        field.setOnFocusChangeListener(new BlikFocusListener(this, 0));
        addView(field);
    }

    public static void b(BlikView view, Editable editable) {
        view.component.inputDataChanged(editable.toString());
    }

    public static void a(BlikView view, View field, boolean hasFocus) {
    }
}
