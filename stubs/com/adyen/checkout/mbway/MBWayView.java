// Stands in for Adyen Checkout's MBWayView (billing gets plain stand-ins), under the shrunk handler name the
// code calls: a, the phone number field's change; nothing is entered with the stand-in.
package com.adyen.checkout.mbway;

import android.content.Context;
import android.text.Editable;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;
import com.google.android.material.textfield.TextInputLayout;

public class MBWayView extends AdyenLinearLayout {
    public MBWayView(Context context) {
        super(context);
    }

    public static void a(MBWayView view, TextInputLayout layout, Editable editable) {
    }
}
