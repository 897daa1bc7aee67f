// Stand-in for one of the Braze SDK's internal listeners under its shrunk name (the SDK is not
// served): the handler that app.obnedor.callbacks.ProcessEventSubscriber calls; nothing publishes
// its event in the stand-in.
package bo.app;

public final class n_2 {
    public static void a(n_2 listener, y4_2 event) {
    }
}
