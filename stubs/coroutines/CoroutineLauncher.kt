// Stand-in under the shrunk name the code calls for kotlinx-coroutines' launch with its defaults
// (BuildersKt.launch$default, which Java and Kotlin callers can't name): hands on to launch.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    /** [mask] and [marker] are the defaults mask and marker of launch$default; unset arguments are null. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?): Job =
        scope.launch(context ?: EmptyCoroutineContext, start as? CoroutineStart ?: CoroutineStart.DEFAULT, block)
}
