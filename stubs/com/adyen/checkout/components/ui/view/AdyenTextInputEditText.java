// Stands in for Adyen Checkout's AdyenTextInputEditText (billing gets plain stand-ins): a form field that
// tells its Listener of each change.
package com.adyen.checkout.components.ui.view;

import android.content.Context;
import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;

public class AdyenTextInputEditText extends TextInputEditText {
    public AdyenTextInputEditText(Context context) {
        super(context);
    }

    public interface Listener {
        void onTextChanged(Editable editable);
    }
}
