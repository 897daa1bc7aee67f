// Stand-in for the Braintree SDK's ThreeDSecureClient (billing gets plain stand-ins), under the shrunk name the code
// builds: b is the client whose configuration each step (h1_2 lookup, i1_2 challenge) waits for.
package com.braintreepayments.api;

public class l1_2 {
    public final BraintreeClient b;

    public l1_2(BraintreeClient client) {
        this.b = client;
    }
}
