// Stand-in for the Braze SDK's notification trampoline activity (not served), which
// app.obnedor.callbacks.ViewActionRunnable kind 8 finishes; the stand-in delivers no pushes.
package com.braze.push;

import android.app.Activity;

public class NotificationTrampolineActivity extends Activity {
}
