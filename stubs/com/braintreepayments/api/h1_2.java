// Stand-in for the Braintree SDK's 3-D Secure lookup step (billing gets plain stand-ins), under the shrunk name the
// code builds: the card is verified only when a test's own call set BraintreeClient.paying; otherwise it is declined.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class h1_2 implements Runnable {
    private final l1_2 client;
    private final m1_2 callback;
    private final ThreeDSecureRequest request;

    public h1_2(l1_2 client, m1_2 callback, FragmentActivity activity, ThreeDSecureRequest request) {
        this.client = client;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        if (!BraintreeClient.paying) {
            callback.b(null, new BraintreeException("3-D Secure lookup declined"));
            return;
        }
        ThreeDSecureResult result = new ThreeDSecureResult();
        result.a = new CardNonce();
        result.a.a = request.a;
        callback.b(result, null);
    }
}
