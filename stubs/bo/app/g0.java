// Stand-in for the Braze SDK's internal request dispatcher under its shrunk name (the SDK is not
// served): the handlers that app.obnedor.callbacks' merged subscribers call. The stand-in sends no
// requests, so nothing publishes these events and each handler keeps nothing.
package bo.app;

public final class g0 {
    public static void a(g0 dispatcher, b5_2 event) {
    }

    public static void b(g0 dispatcher, c5_2 event) {
    }

    public static void c(g0 dispatcher, x4_2 event) {
    }

    public static void d(g0 dispatcher, l4_2 event) {
    }

    public static void e(g0 dispatcher, m4_2 event) {
    }
}
