package app.main

import app.util.ScreenName

/**
 * Provides the current destination of the main view.
 */
interface DestinationProvider {

    /**
     * The current destination.
     */
    val destination: ScreenName

}
