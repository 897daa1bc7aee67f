package livedata

import androidx.lifecycle.Observer
import app.event.Event

/**
 * Observes LiveData of [Event]s and hands each event's content on once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
