package app.events

import app.event.Event

/**
 * Handles an event that the main screen's event bus hands out.
 */
fun interface EventHandler {
    fun handle(event: Event<*>)
}
