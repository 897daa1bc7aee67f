// Stand-in under the shrunk name the code uses for firebase-messaging's FcmBroadcastProcessor (not
// served): b is its private static lock, which the code reads only so the class is initialised.
package ai;

public final class k_2 {
    public static final Object b = new Object();

    private k_2() {
    }
}
