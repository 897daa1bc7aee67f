// Stands in for Adyen Checkout's BasePaymentComponent (billing gets plain stand-ins): a payment method's form
// (card, BCMC, BLIK, an issuer list, MB WAY) takes what the shopper enters in its one field and tells its observers
// the state, valid once the field is filled. The provider takes the payment only when a test's own call sets paying:
// otherwise the details it hands on hold the method's type alone, which the backend's payment refuses.
package com.adyen.checkout.components.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.GenericComponentState;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

import java.util.Collections;
import java.util.Map;

public class BasePaymentComponent {
    /** Only a test's own call sets this; every payment is refused otherwise. */
    public static boolean paying = false;

    protected final PaymentMethod paymentMethod;
    private final String field;
    private final MutableLiveData<Object> state = new MutableLiveData<>();

    public BasePaymentComponent(PaymentMethod paymentMethod, String field) {
        this.paymentMethod = paymentMethod;
        this.field = field;
    }

    @SuppressWarnings("unchecked")
    public void observe(LifecycleOwner owner, Observer<?> observer) {
        state.observe(owner, (Observer<Object>) observer);
    }

    /** The form's field changed. */
    public void inputDataChanged(String value) {
        Map<String, String> data = paying ? Collections.singletonMap(field, value) : Collections.emptyMap();
        state.setValue(createState(new PaymentComponentData<>(createDetails(paymentMethod.getType(), data)), !value.isEmpty()));
    }

    protected PaymentMethodDetails createDetails(String type, Map<String, String> data) {
        return new PaymentMethodDetails(type, data);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Object createState(PaymentComponentData data, boolean valid) {
        return new GenericComponentState(data, valid);
    }
}
