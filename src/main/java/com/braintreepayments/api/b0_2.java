package com.braintreepayments.api;

import java.util.List;

/**
 * The app's own small helpers, kept under this package name.
 */
public final class b0_2 {
    private b0_2() {
    }

    /** Whether the list holds at least one element; a null list holds none. */
    public static boolean h(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
