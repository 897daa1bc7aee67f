// Stand-in for the Braintree SDK's PayPalClient (billing gets plain stand-ins): the PayPal checkout for an amount
// answers with the account's nonce only when a test's own call set BraintreeClient.paying; otherwise the shopper's
// PayPal approval never comes and the flow ends as cancelled.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

public class PayPalClient {
    public PayPalClient(BraintreeClient client) {
    }

    public void tokenizePayPalAccount(FragmentActivity activity, String amount, Callback callback) {
        if (!BraintreeClient.paying) {
            callback.onResult(null, new UserCanceledException("User canceled PayPal."));
            return;
        }
        PaymentMethodNonce nonce = new PaymentMethodNonce();
        nonce.a = "fake-paypal-" + UUID.randomUUID();
        callback.onResult(nonce, null);
    }

    public interface Callback {
        void onResult(PaymentMethodNonce nonce, Exception error);
    }
}
