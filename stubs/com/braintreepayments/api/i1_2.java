// Stand-in for the Braintree SDK's 3-D Secure challenge step (billing gets plain stand-ins), under the shrunk name
// the code builds: the looked-up result passes only when a test's own call set BraintreeClient.paying.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class i1_2 implements Runnable {
    private final m1_2 callback;
    private final ThreeDSecureResult result;

    public i1_2(l1_2 client, FragmentActivity activity, ThreeDSecureRequest request, ThreeDSecureResult result, m1_2 callback) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (BraintreeClient.paying) {
            callback.b(result, null);
        } else {
            callback.b(null, new BraintreeException("3-D Secure challenge declined"));
        }
    }
}
