package app.main

/**
 * A main screen that takes the click of its action button.
 */
interface MainScreen {
    fun onActionClick()
}
