// Stand-in under the shrunk name the code uses for one of Firebase Cloud Messaging's intent
// handlers (firebase-messaging, not served), which app.obnedor.callbacks.DeferredTask kind 4 hands
// an intent to; the stand-in delivers no pushes, so there is nothing to handle.
package ai;

import android.content.Intent;

public final class l_2 {
    public void a(Intent intent) {
    }
}
