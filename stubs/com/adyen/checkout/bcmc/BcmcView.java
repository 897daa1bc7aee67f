// Stands in for Adyen Checkout's BcmcView (billing gets plain stand-ins), under the shrunk handler names the
// code calls: the form's text (d) and focus (a) handlers; nothing is entered with the stand-in.
package com.adyen.checkout.bcmc;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

public class BcmcView extends AdyenLinearLayout {
    public BcmcView(Context context) {
        super(context);
    }

    public static void d(BcmcView view, Editable editable) {
    }

    public static void a(BcmcView view, View field, boolean hasFocus) {
    }
}
