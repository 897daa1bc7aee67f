// Stands in for Adyen Checkout's AdyenLinearLayout (billing gets plain stand-ins): the base of its forms.
package com.adyen.checkout.components.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public class AdyenLinearLayout extends LinearLayout {
    public AdyenLinearLayout(Context context) {
        super(context);
    }
}
