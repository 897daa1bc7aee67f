// Stand-in under the shrunk name the code uses for Firebase Crashlytics' analytics deferred proxy
// (Crashlytics is not served): b is the event logger that events are handed on to.
package xg;

public class a {
    public zg.a b;
}
