package app.events

import app.event.Event

/**
 * What an event is handed to. CompositeCallback is such a listener that passes each event to two
 * others in turn; nothing in the app builds one for events, so no screen reaches it.
 */
class EventDispatcher {
    fun interface Listener {
        fun onEvent(event: Event<*>)
    }
}
