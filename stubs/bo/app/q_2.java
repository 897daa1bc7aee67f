// Stand-in for one of the Braze SDK's internal tasks under its shrunk name (the SDK is not served):
// what app.obnedor.callbacks.ClickActionRunnable kind 0 runs; the stand-in has no such task to run.
package bo.app;

public final class q_2 {
    public static void a(q_2 task) {
    }
}
