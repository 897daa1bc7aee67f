// Stand-in for one of the Braze SDK's internal classes under its shrunk name (the SDK is not served):
// a static hand-off that app.obnedor.callbacks.UiActionRunnable kind 0 calls. Nothing in the app
// makes one or posts that kind, so the stand-in does nothing.
package bo.app;

public final class j6_2 {
    public static void a(j6_2 target) {
    }
}
