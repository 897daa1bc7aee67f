// Stand-in for kotlinx.coroutines' main dispatcher loader as SerializerUtils names it.
package app.coroutines.internal

import app.coroutines.MainDispatcher
import kotlinx.coroutines.Dispatchers

object MainDispatcherSource {
    @JvmField
    val dispatcher = MainDispatcher(Dispatchers.Main)
}
