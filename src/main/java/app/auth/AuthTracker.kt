package app.auth

import app.analytics.Analytics
import app.analytics.AnalyticsScreen

/**
 * Tracks a completed sign-up or login: how the user signs in and where it completed.
 */
class AuthTracker {
    fun trackSignup(userType: UserType, source: String) = track(AnalyticsScreen.USER_SIGNUP, userType, source)

    fun trackLogin(userType: UserType, source: String) = track(AnalyticsScreen.USER_LOGIN, userType, source)

    private fun track(event: AnalyticsScreen, userType: UserType, source: String) =
        Analytics.trackEventWithProperties(event, mapOf("userType" to userType.name, "source" to source))
}
