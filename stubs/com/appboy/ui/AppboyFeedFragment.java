// Stand-in for the Braze (Appboy) SDK's news feed fragment (not served), with the static hand-off
// that app.obnedor.callbacks.ViewActionRunnable kind 7 calls; the stand-in has no news feed.
package com.appboy.ui;

import androidx.fragment.app.Fragment;

public class AppboyFeedFragment extends Fragment {
    public static void l(AppboyFeedFragment fragment) {
    }
}
