// Stands in for Adyen Checkout's GooglePayComponent (billing gets plain stand-ins): Google Pay is
// unavailable on this device unless a test's own call sets available. The Google Pay screen is an
// activity asked for a result; only an OK answer from it (which a test gives) makes a valid state.
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.components.model.payments.request.PaymentComponentData;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;

import java.util.Collections;
import java.util.UUID;

public final class GooglePayComponent {
    public static final Provider PROVIDER = new Provider();
    public static final String ACTION = "com.google.android.gms.wallet.PAY";

    private final PaymentMethod paymentMethod;
    private final MutableLiveData<GooglePayComponentState> state = new MutableLiveData<>();

    private GooglePayComponent(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public static final class Provider {
        /** Only a test sets this; the device can't pay with Google Pay otherwise. */
        public boolean available = false;

        public void isAvailable(Application application, PaymentMethod paymentMethod,
                                GooglePayConfiguration configuration, ComponentAvailableCallback callback) {
            callback.onAvailabilityResult(available, paymentMethod, configuration);
        }

        public GooglePayComponent get(ViewModelStoreOwner owner, PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
            if (!available) {
                throw new IllegalStateException("Google Pay is not available");
            }
            return new GooglePayComponent(paymentMethod);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super GooglePayComponentState> observer) {
        state.observe(owner, observer);
    }

    public void startGooglePayScreen(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION), requestCode);
    }

    /** The Google Pay screen's answer: OK gives a valid state with the method paid with and its token. */
    public void handleActivityResult(int resultCode, Intent data) {
        boolean paid = resultCode == Activity.RESULT_OK;
        PaymentMethodDetails details = paid ? new PaymentMethodDetails(paymentMethod.getType(),
                Collections.singletonMap("googlePayToken", UUID.randomUUID().toString())) : null;
        state.setValue(new GooglePayComponentState(new PaymentComponentData<>(details), paid));
    }
}
