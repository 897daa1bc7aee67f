// Stand-in under the shrunk name the code uses for firebase-messaging's FcmBroadcastProcessor (not
// served): b is its private static lock, which the code reads only so the class is initialised; a
// hands an intent to the messaging service by binding to it (the stand-in has no service to reach,
// so the task completes at once).
package ai;

public final class k_2 {
    public static final Object b = new Object();

    private k_2() {
    }

    /** bindToMessagingService */
    public static je.g_2<Void> a(android.content.Context context, android.content.Intent intent) {
        return new je.g_2<>(com.google.android.gms.tasks.Tasks.forResult(null));
    }
}
