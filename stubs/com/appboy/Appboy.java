// Stand-in for the Braze (Appboy) SDK's client (not served), with only the static hand-offs that
// app.main.SwitchRunnable and FlagRunnable call; no message or card is ever fetched or shown.
package com.appboy;

import android.app.Activity;

public class Appboy {
    /** Opens the SDK's session for the activity: nothing to open without the SDK. */
    public static void I(Appboy appboy, Activity activity) {
    }

    /** Hands the SDK a switch: nothing to switch without the SDK. */
    public static void l(Appboy appboy, boolean enabled) {
    }
}
