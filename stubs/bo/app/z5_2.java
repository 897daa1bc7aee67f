// Stand-in for the Braze SDK's internal trigger manager under its shrunk name (the SDK is not
// served): the handlers that app.obnedor.callbacks' merged subscribers call. The stand-in has no
// server-side triggers, so nothing publishes these events and each handler keeps nothing.
package bo.app;

public final class z5_2 {
    public static void b(z5_2 manager, t5_2 event) {
    }

    public static void d(z5_2 manager, u5_2 event) {
    }
}
