// Stands in for Adyen Checkout's IssuerListComponent (billing gets plain stand-ins): a bank payment method (iDEAL,
// Dotpay) whose form is the choice of the shopper's bank among the method's issuers; see BasePaymentComponent.
package com.adyen.checkout.issuerlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.adyen.checkout.components.base.BasePaymentComponent;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import java.util.List;

public class IssuerListComponent extends BasePaymentComponent {
    private final MutableLiveData<List<String>> issuers = new MutableLiveData<>();

    public IssuerListComponent(PaymentMethod paymentMethod) {
        super(paymentMethod, "issuer");
        issuers.setValue(paymentMethod.getIssuers());
    }

    public LiveData<List<String>> getIssuersLiveData() {
        return issuers;
    }
}
