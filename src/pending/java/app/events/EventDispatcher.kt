// Placeholder until the issue that owns it: the plainest form that app/payment/CompositeCallback compiles against.
package app.events

class EventDispatcher {
    fun interface Listener {
        fun onEvent(event: Event)
    }
}
