package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.event.Event

/** Hands each event's content to [onEvent] once, while [owner] is active. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) =
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(onEvent) }
