/*
 * Wraps the user's account calls to the backend and keeps device-side copies (user store, cached
 * settings, preferences) in line with what the server returns. Nearly every authenticated call
 * follows one pattern: TokenUtil.validateToken() runs first, then the request. If it fails with
 * HTTP 401 and TokenUtil.refreshToken() returns true, the identical request is sent exactly once
 * more; any other failure is rethrown. Some methods instead swallow failures so callers never see
 * them, and several write results to userStore or AppPreferences.userPrefs after a successful
 * call.
 */
package app.repository

import app.api.ApiService
import app.config.AnalyticsStore
import app.config.RemoteConfigHolder
import app.database.LocalStore
import app.database.LocationManager
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import app.user.UserService
import app.util.TokenUtil
import com.app.tgtg.model.local.TrackingSettings
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.response.Impact
import app.util.Helpers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The user id comes from userStore in some methods and from RepositoryProvider.instance in others.
 */
class UserRepository(
    val apiService: ApiService,
    val locationManager: LocationManager,
    analyticsStore: AnalyticsStore,
    val userStore: RepositoryProvider,
    val settingsStore: LocalStore,
) {


    suspend fun acceptTracking(
        anonymousId: String?,
        sessionId: String?,
        basicDataCollection: Boolean?,
        marketingDataCollection: Boolean?,
    ) {
        // Sends the same consent event as consentTrackingScreen, differing only in the event name.
        // No token is validated, and any Throwable is dropped, so callers never learn whether it
        // was delivered.
        try {
            apiService.trackAnonymousEvents(
                ConsentScreenEventRequest(
                    anonymousId = anonymousId,
                    eventName = "AFTER_COOKIE_CONSENT",
                    sessionId = sessionId,
                    allowBasicDataCollection = basicDataCollection,
                    allowMarketingDataCollection = marketingDataCollection,
                )
            )
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }

    suspend fun consentTrackingScreen(
        anonymousId: String?,
        sessionId: String?,
        basicDataCollection: Boolean?,
        marketingDataCollection: Boolean?,
    ) {
        try {
            apiService.trackAnonymousEvents(
                ConsentScreenEventRequest(
                    anonymousId = anonymousId,
                    eventName = "BEFORE_COOKIE_CONSENT",
                    sessionId = sessionId,
                    allowBasicDataCollection = basicDataCollection,
                    allowMarketingDataCollection = marketingDataCollection,
                )
            )
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }

    /**
     * Throws if the current user has no userId. A second 401 after a successful refresh is not
     * retried again and propagates to the caller.
     */
    suspend fun deleteUserAsync(req: DeleteUserRequest): ResponseBody {
        return TokenUtil.validateToken().run {
            try {
                apiService.deleteUser(RepositoryProvider.instance.user().userId!!, req)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    apiService.deleteUser(RepositoryProvider.instance.user().userId!!, req)
                } else {
                    throw e
                }
            }
        }
    }

    suspend fun exportUserData(req: ExportUserRequest): ResponseBody {
        return TokenUtil.validateToken().run {
            try {
                apiService.exportUserData(RepositoryProvider.instance.user().userId!!, req)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    apiService.exportUserData(RepositoryProvider.instance.user().userId!!, req)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Reads straight from the local store with no network call.
     */
    fun getUser(): UserData = userStore.user()

    suspend fun getAppSettings(): AppSettings {
        // A non-empty cache short-circuits the request. A fetched result is returned but not
        // written back to settingsStore here, so later calls fetch again until something else
        // fills the cache.
        val settings = settingsStore.cachedSettings()
        if (settings.isNotEmpty()) {
            return settings
        }

        return TokenUtil.validateToken().run {
            try {
                apiService.getAppSettings()
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    apiService.getAppSettings()
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Never throws a plain Exception: a failed request, a failed retry or a failed preference
     * write is printed and swallowed. The result is null if no response arrived.
     */
    suspend fun getImpact(): Impact? {
        var impact: Impact? = null
        try {
            TokenUtil.validateToken()
            try {
                impact = apiService.getImpact(RepositoryProvider.instance.user().userId!!)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    impact = apiService.getImpact(RepositoryProvider.instance.user().userId!!)
                } else {
                    throw e
                }
            }

            // Save impact data to preferences from the repository layer
            impact?.let {
                val userId = RepositoryProvider.instance.user().userId
                AppPreferences.userPrefs.edit()
                    .putInt(userId + "_magicBagCount", it.magicBagCount)
                    .putBoolean(userId + "_hasClickedOnImpactPrompt", it.hasClickedOnImpactPrompt)
                    .apply()
            }
        } catch (e: Exception) {
            // If the preference write throws after the response arrived, impact is already set and
            // is still returned.
            e.printStackTrace()
        }

        return impact
    }

    suspend fun isEmailVerified(): Boolean {
        // The return value is discarded. The answer comes from userStore afterwards, so it
        // reflects whatever that call left in the store.
        UserService().getUserSettings()
        return !userStore.isEmailUnverified()
    }

    suspend fun resendWelcomeEmail() {
        // Token validation sits outside the try, so a failure there propagates without any refresh
        // attempt.
        TokenUtil.validateToken()
        try {
            apiService.resendWelcomeEmail(
                ResendWelcomeEmailRequest(userStore.user().userId!!)
            )
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                apiService.resendWelcomeEmail(
                    ResendWelcomeEmailRequest(userStore.user().userId!!)
                )
            } else {
                throw e
            }
        }
    }

    fun shouldShowCareersCard(): Boolean {
        val careersCardDismissed = AppPreferences.userPrefs.getBoolean(
            "${RepositoryProvider.instance.currentUserId()}_careersCardDismissed", false
        )
        // A dismissal is stored per user and overrides the remote list.
        if (careersCardDismissed) {
            return false
        }

        // The remote value is a comma-separated list of country codes, trimmed and then compared
        // ignoring case. For example, "SE, dk" becomes ["SE", "dk"], which matches a user whose
        // countryIso is "DK".
        val showCareersCardCountries = RemoteConfigHolder.remoteConfig
            .getString("Show_Careers_Card").split(",").map { it.trim() }

        val containsCountry = showCareersCardCountries.any { country ->
            country.equals(userStore.user().countryIso, ignoreCase = true)
        }

        return containsCountry
    }

    suspend fun updateTrackingSettings(settings: TrackingSettings?) {
        // Does nothing when the user is not valid or settings is null.
        if (userStore.user().isValid && settings != null) {
            val userData = userStore.user()

            settings.apply {
                    userData.allowBasicDataCollection = allowBasicDataCollection
                    userData.allowMarketingDataCollection = allowMarketingDataCollection
            }

            // The local save happens before the network call. Because server errors are ignored
            // below, the device can keep consent values the backend never received.
            userStore.saveUser(userData)

            try {
                TokenUtil.validateToken().run {
                    try {
                        apiService.updateUser(userData)
                    } catch (e: Exception) {
                        if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                            apiService.updateUser(userData)
                        } else {
                            throw e
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    /**
     * Returns the UserData the server sends back, not the argument, and saves nothing locally.
     */
    suspend fun updateUserData(userData: UserData): UserData {
        return TokenUtil.validateToken().run {
            try {
                apiService.updateUser(userData)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                    apiService.updateUser(userData)
                } else {
                    throw e
                }
            }
        }
    }

    /** Sends the recommendation preferences; what the backend keeps is stored on the device as well. */
    suspend fun updateUserItemPreferences(preferences: UserItemPreferences): UserItemPreferences {
        // Throws before any request if there is no current user id.
        val userId = userStore.currentUserId()!!
        TokenUtil.validateToken()
        val saved = try {
            apiService.updateUserItemPreferences(userId, preferences)
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) apiService.updateUserItemPreferences(userId, preferences) else throw e
        }
        // Stores the server's version, not the argument, so any values the backend adjusted win
        // locally.
        userStore.saveUserItemPreferences(saved)
        // As when they are fetched at start: Discover no longer asks for preferences once they are on.
        if (saved.enabled) AppPreferences.userPrefs.edit().putBoolean("${userId}recommendationPreferencesSaved", true).apply()
        return saved
    }

    /**
     * Despite the name, this fetches settings from the server and overwrites the local copy with
     * them.
     */
    suspend fun updateUserSettings(): UserSettings {
        TokenUtil.validateToken()
        val settings = try {
            apiService.getUserSettings()
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                apiService.getUserSettings()
            } else {
                throw e
            }
        }
        // Runs only after a successful fetch; a thrown error leaves the stored settings untouched.
        userStore.saveUserSettings(settings)
        return settings
    }

    /**
     * The Response wrapper is returned as is, so callers must inspect its status themselves. The
     * 401 retry applies only when the call throws.
     */
    suspend fun verifyEmail(s: String): Response<ResponseBody> {
        TokenUtil.validateToken()
        return try {
            apiService.confirmEmail(s)
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) {
                apiService.confirmEmail(s)
            } else {
                throw e
            }
        }
    }
}
