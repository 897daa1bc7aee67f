package app.navigation

/** The screen a presenter leaves through. */
interface Navigator {
    fun close()
}
