// Stands in for Adyen Checkout's IssuerListSpinnerView (billing gets plain stand-ins): the issuer list of a bank
// payment method, one choice per issuer the component offers; the chosen one goes to the component.
package com.adyen.checkout.issuerlist;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwner;

import com.adyen.checkout.components.ui.view.AdyenLinearLayout;

import java.util.List;

public class IssuerListSpinnerView extends AdyenLinearLayout {
    private IssuerListComponent component;
    private final RadioGroup group;

    public IssuerListSpinnerView(Context context) {
        super(context);
        group = new RadioGroup(context);
        addView(group);
    }

    public void attach(IssuerListComponent component, LifecycleOwner owner) {
        this.component = component;
        component.getIssuersLiveData().observe(owner, new IssuerListObserver(this, 0));
    }

    public void onIssuersChanged(List issuers) {
        group.removeAllViews();
        for (Object issuer : issuers) {
            RadioButton button = new RadioButton(getContext());
            button.setText(String.valueOf(issuer));
            button.setOnClickListener(v -> component.inputDataChanged(String.valueOf(issuer)));
            group.addView(button);
        }
    }
}
