// Stand-in for Firebase Crashlytics' native (NDK) component interface (not served), under the name
// the code uses; the crash reporter's native side is not rebuilt.
package app.crash

interface NativeComponent
