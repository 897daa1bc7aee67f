package app.util

/** What the main screen is to do when it is opened with an intent. */
enum class ActionType {
    NONE
}
