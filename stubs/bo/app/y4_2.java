// Stand-in for one of the Braze SDK's internal event or record types under its shrunk name (the SDK
// is not served); the app's merged subscribers only cast to it. The stand-in never publishes it.
package bo.app;

public final class y4_2 {
}
