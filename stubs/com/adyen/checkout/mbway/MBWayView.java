// Stands in for Adyen Checkout's MBWayView (billing gets plain stand-ins), under the shrunk handler name the code's
// listener calls: a, the phone number field's change, which goes to the component.
package com.adyen.checkout.mbway;

import android.content.Context;
import android.text.Editable;

import androidx.lifecycle.LifecycleOwner;

import app.payment.CompositeCallback;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MBWayView extends AdyenLinearLayout {
    private MBWayComponent component;

    public MBWayView(Context context) {
        super(context);
    }

    public void attach(MBWayComponent component, LifecycleOwner owner) {
        this.component = component;
        TextInputLayout layout = new TextInputLayout(getContext());
        AdyenTextInputEditText field = new AdyenTextInputEditText(getContext());
        field.setOnChangeListener(new CompositeCallback(this, layout));
        layout.addView(field);
        addView(layout);
    }

    public static void a(MBWayView view, TextInputLayout layout, Editable editable) {
        view.component.inputDataChanged(editable.toString());
    }
}
