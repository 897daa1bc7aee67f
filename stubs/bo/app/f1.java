// Stand-in for one of the Braze SDK's internal location providers under its shrunk name (the SDK is
// not served): a(provider, task) takes the finished location task; the stand-in keeps no location.
package bo.app;

public final class f1 {
    public static void a(f1 provider, je.g_2<?> task) {
    }
}
