// Stand-in for Firebase Cloud Messaging's client (firebase-messaging, not served), with the static
// hand-off app.obnedor.callbacks.DeferredTask kind 5 calls: the push token (messaging.PushMessaging's)
// is handed to the waiting task. No push is ever delivered.
package com.google.firebase.messaging;

import je.h_2;

import messaging.PushMessaging;

public class FirebaseMessaging {
    public static void h(FirebaseMessaging messaging, h_2 source) {
        source.b(PushMessaging.INSTANCE.getToken());
    }
}
