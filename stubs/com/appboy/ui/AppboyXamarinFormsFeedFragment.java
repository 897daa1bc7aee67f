// Stand-in for the Braze (Appboy) SDK's news feed fragment (not served), with only the static touch
// hand-off that app.main.TouchHandler calls; there is no feed, so no touch is consumed.
package com.appboy.ui;

import android.view.MotionEvent;
import android.view.View;

public class AppboyXamarinFormsFeedFragment {
    public static boolean d(View view, MotionEvent event) {
        return false;
    }
}
