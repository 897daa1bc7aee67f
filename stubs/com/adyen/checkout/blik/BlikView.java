// Stands in for Adyen Checkout's BlikView (billing gets plain stand-ins), under the shrunk handler names the
// code calls: the form's text (b) and focus (a) handlers; nothing is entered with the stand-in.
package com.adyen.checkout.blik;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

public class BlikView extends AdyenLinearLayout {
    public BlikView(Context context) {
        super(context);
    }

    public static void b(BlikView view, Editable editable) {
    }

    public static void a(BlikView view, View field, boolean hasFocus) {
    }
}
