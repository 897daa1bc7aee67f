// Stand-in under the shrunk name the code uses for firebase-encoders' DataEncoder (not served): the
// type of Crashlytics' JSON report encoder, which the code only reads.
package mh;

public interface a {
}
