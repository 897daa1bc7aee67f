// Stand-in for one of the Braze SDK's internal location (geofence) managers under its shrunk name
// (the SDK is not served): the stand-in registers no geofences, so it holds nothing.
package bo.app;

public final class t1_2 {
}
