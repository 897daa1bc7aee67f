// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package com.app.tgtg.activities.access;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.AuthTracker;

import com.app.tgtg.services.user.AuthPolling;

public final class EmailCodeAccessActivity extends AppCompatActivity {
    public static final int CLASS_MARKER = 0;

    private final AuthTracker authTracker = new AuthTracker();

    public AuthTracker getAuthTracker() {
        return authTracker;
    }

    /** The case numbers of the polling states, as a when over AuthPolling.State is compiled. */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0 = new int[AuthPolling.State.values().length];

        static {
            $EnumSwitchMapping$0[AuthPolling.State.SUCCESS.ordinal()] = 1;
            $EnumSwitchMapping$0[AuthPolling.State.FAILED.ordinal()] = 2;
        }
    }
}
