// Stand-in for the Facebook SDK's crash shield (not served): an object whose feature crashed is
// reported here and counts as disabled from then on.
package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashed = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isDisabled(owner: Any): Boolean = owner in crashed

    @JvmStatic
    fun report(error: Throwable, owner: Any) {
        crashed.add(owner)
        Log.w("CrashGuard", "Disabled after a crash: ${owner.javaClass.name}", error)
    }
}
