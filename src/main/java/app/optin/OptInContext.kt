package app.optin

/**
 * Where an opt-in screen was opened from.
 */
enum class OptInContext {
    REOPTIN
}
