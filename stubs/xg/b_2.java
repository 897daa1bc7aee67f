// Stand-in under the shrunk name the code uses for Firebase Crashlytics' analytics connector listener
// (not served): a is the event logger and b the breadcrumb receiver that events heard are handed to.
package xg;

public final class b_2 {
    public zg.a a;
    public zg.d_2 b;
}
