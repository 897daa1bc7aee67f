// Stand-in for Adyen Checkout's AdyenTextInputEditText (billing gets plain stand-ins): a form field that
// tells its Listener of each change.
package com.adyen.checkout.components.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

public class AdyenTextInputEditText extends TextInputEditText {
    public AdyenTextInputEditText(Context context) {
        super(context);
    }

    /**
     * Each call adds a watcher, keeping earlier listeners, unlike Adyen's field, where a new one
     * replaces the old.
     */
    public void setOnChangeListener(Listener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                listener.onTextChanged(editable);
            }
        });
    }

    public interface Listener {
        void onTextChanged(Editable editable);
    }
}
