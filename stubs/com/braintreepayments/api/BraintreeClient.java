// Stand-in for the Braintree SDK's BraintreeClient (billing gets plain stand-ins), under the shrunk member names the
// code calls: b is its gateway, which records analytics events (c) and answers every request (d) with a failure,
// since no payment can be made here; b(step) runs a 3-D Secure step (h1_2, i1_2).
package com.braintreepayments.api;

import java.util.ArrayList;
import java.util.List;

public class BraintreeClient {
    /** Only a test's own call sets this; every payment is declined otherwise. */
    public static boolean paying = false;

    public final Gateway b = new Gateway();

    /** Runs a step once the client's configuration is there (the stand-in has it at once). */
    public void b(Runnable step) {
        step.run();
    }

    public static class Gateway {
        public final List<String> events = new ArrayList<>();

        public void c(String event) {
            events.add(event);
        }

        public void d(String path, String body, j1_2 callback) {
            callback.onResult(null, new BraintreeException("Payments are not available: " + path));
        }
    }
}
