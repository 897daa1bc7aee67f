// Stand-in for kotlinx.coroutines' job and dispatcher types as the library pieces merged into
// app/analytics/SerializerUtils name them (the served ones are internal or named otherwise): each
// hands on to the served job or dispatcher.
package app.coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

interface ContextElement : CoroutineContext.Element
interface ParentJob
interface JobHandle : ContextElement

/** A supervisor job: a child's failure does not cancel the others. */
class SupervisorHandle(parent: Job?) : JobHandle, CompletableJob by SupervisorJob(parent)

class Dispatcher(@JvmField val dispatcher: CoroutineDispatcher)

object DispatcherRegistry {
    @JvmField
    val dispatcher = Dispatcher(Dispatchers.Default)
}

/** The main thread's dispatcher. */
class MainDispatcher(private val main: MainCoroutineDispatcher) : CoroutineContext by main {
    fun immediate() = MainDispatcher(main.immediate)
}
