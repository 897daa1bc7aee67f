// Stand-in for Firebase Cloud Messaging's client (firebase-messaging, not served), with the static
// hand-offs app.obnedor.callbacks.DeferredTask kind 5 and TaskRunnable's last kind call: the push token (messaging.PushMessaging's)
// is handed to the waiting task. No push is ever delivered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import messaging.PushMessaging;

public class FirebaseMessaging {
    public static void h(FirebaseMessaging messaging, TaskCompletionSource<Object> source) {
        source.setResult(PushMessaging.INSTANCE.getToken());
    }

    /** The token's deletion is done: the stand-in registers tokens nowhere, so nothing is left to delete. */
    public static void d(FirebaseMessaging messaging, TaskCompletionSource<Object> source) {
        source.setResult(null);
    }
}
