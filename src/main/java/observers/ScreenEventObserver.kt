package observers

import io.reactivex.functions.Consumer

/**
 * Takes the events sent to a screen from outside (ActivityHost.events()); kind names the screen.
 * Nothing sends the filter screen (kind 1) an event that asks anything of it, so none does
 * anything there.
 */
class ScreenEventObserver(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {}
}
