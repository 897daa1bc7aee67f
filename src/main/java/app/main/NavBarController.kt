package app.main

/**
 * Shows or hides the main screen's bottom navigation bar.
 */
interface NavBarController {
    fun setNavBarVisible(visible: Boolean)
}
