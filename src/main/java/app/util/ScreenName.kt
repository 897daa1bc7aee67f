package app.util

/**
 * The screens the main screen's navigator shows in its content frame; a fragment there is tagged
 * with its screen's name.
 */
enum class ScreenName {
    BROWSE, DISCOVER, FAVORITES, MORE, MY_STORE, LANDING, ONBOARDING
}
