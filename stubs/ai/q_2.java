// Stand-in under the shrunk name the code uses for firebase-messaging's GmsRpc (not served), whose
// task answers the code reads as a registration bundle; the stand-in sends no requests.
package ai;

public final class q_2 {
}
