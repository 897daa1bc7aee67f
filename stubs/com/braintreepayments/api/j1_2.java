// Stand-in for the Braintree SDK's answer to a 3-D Secure authentication (billing gets plain stand-ins), under the
// shrunk name the code builds: it hands the outcome on to the callbacks as a failure with the error given.
package com.braintreepayments.api;

import app.checkout.callbacks.ThreeDSecureCallbacks;

public class j1_2 {
    private final ThreeDSecureCallbacks callbacks;

    public j1_2(BraintreeClient client, CardNonce cardNonce, ThreeDSecureCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onResult(String response, Exception error) {
        callbacks.b(null, error);
    }
}
