/*
 * Completes a 3-D Secure check for the payment fragment. A result that carries a nonce string
 * leads to authorizePayment, with a payload built from that nonce and the current payment type's
 * name. Every other outcome of b calls onPaymentFailed.
 */
package app.checkout.callbacks;

import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.ThreeDSecureResult;
import com.braintreepayments.api.m1_2;

import kotlin.Unit;

public final class ThreeDSecureCallback implements m1_2 {

    public final EmbeddedPaymentFragment fragment;

    public ThreeDSecureCallback(EmbeddedPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(ThreeDSecureResult threeDSecureResult, Exception exc) {
        EmbeddedPaymentFragment fragment = this.fragment;
        // An exception fails the payment once, and no nonce delivered with it is authorized.
        if (exc != null) {
            fragment.onPaymentFailed();
            return;
        }
        Object authorized = null;
        if (threeDSecureResult != null) {
            PaymentMethodNonce paymentMethodNonce = threeDSecureResult.a;
            String nonceString = paymentMethodNonce != null ? paymentMethodNonce.a : null;
            if (nonceString != null) {
                PaymentMethods paymentMethods = fragment.getViewModel().getPaymentMethods();
                // The payment type comes from the view model's payment methods. Without them, the
                // payload's type field is null.
                PaymentType paymentType = paymentMethods != null ? paymentMethods.getPaymentType() : null;
                // The nonce string goes into the payload together with the fixed label
                // braintreeAuthorizationPayload. The remaining fields are null or false.
                fragment.authorizePayment(new AuthorizationPayload(null, null, false, paymentType != null ? paymentType.name() : null, "braintreeAuthorizationPayload", null, null, null, nonceString, null));
                authorized = Unit.INSTANCE;
            }
        }
        // authorized is set only on success. A missing result, nonce or nonce string all end up here.
        if (authorized == null) {
            fragment.onPaymentFailed();
        }
    }

    /**
     * Unlike b, this method does nothing when the exception is null.
     */
    public void handleFailure(Exception exc) {
        EmbeddedPaymentFragment fragment = this.fragment;
        if (exc != null) {
            fragment.onPaymentFailed();
        }
    }
}
