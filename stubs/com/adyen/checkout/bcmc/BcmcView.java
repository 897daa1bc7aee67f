// Stands in for Adyen Checkout's BcmcView (billing gets plain stand-ins), under the shrunk handler names the
// code's listeners call: the form's one field (the card number), whose text (d) goes to the component and whose
// focus (a) changes nothing.
package com.adyen.checkout.bcmc;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;

public class BcmcView extends AdyenLinearLayout {
    private BcmcComponent component;

    public BcmcView(Context context) {
        super(context);
    }

    public void attach(BcmcComponent component, LifecycleOwner owner) {
        this.component = component;
        AdyenTextInputEditText field = new AdyenTextInputEditText(getContext());
        field.setOnChangeListener(new BcmcCallbackHub(this, 0));
        field.setOnFocusChangeListener(new BcmcFocusListener(this, 0));
        addView(field);
    }

    public static void d(BcmcView view, Editable editable) {
        view.component.inputDataChanged(editable.toString());
    }

    public static void a(BcmcView view, View field, boolean hasFocus) {
    }
}
