// Stand-in for Firebase Crashlytics' deferred proxy of its native component (not served), under the
// name the code uses: BcmcCallbackHub.onAvailable stores the component once it becomes available.
package app.crash

import java.util.concurrent.atomic.AtomicReference

class NativeComponentProxy {
    @JvmField
    val availableComponent = AtomicReference<NativeComponent>()
}
