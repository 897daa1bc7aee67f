// Stand-in for the Braintree SDK's API path builder (billing gets plain stand-ins), under the shrunk name the code
// calls: c puts a path under the client API's version.
package com.braintreepayments.api;

public final class f_2 {
    private f_2() {
    }

    public static String c(String path) {
        return "/v1/" + path;
    }
}
