// Stand-in for the Braze SDK's internal session and event manager under its shrunk name (the SDK is
// not served): the handlers that app.obnedor.callbacks' merged subscribers call. The stand-in keeps
// no sessions or events of its own, so nothing publishes these events and each handler keeps nothing.
package bo.app;

public final class a1_2 {
    public static void a(a1_2 manager, q0_2 event) {
    }

    public static void b(a1_2 manager, k1_2 event) {
    }

    public static void c(a1_2 manager, o0_2 event) {
    }

    public static void d(a1_2 manager, g3_2 event) {
    }

    public static void e(a1_2 manager, e6_2 event) {
    }

    public static void j(a1_2 manager, v5_2 event) {
    }

    public static void l(a1_2 manager, a5_2 event) {
    }

    public static void m(a1_2 manager, z2_2 event) {
    }

    public static void n(a1_2 manager, x5_2 event) {
    }
}
