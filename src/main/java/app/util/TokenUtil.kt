/*
 * Keeps the access token current by refreshing it once its stored expiry has passed. validateToken
 * holds a mutex so concurrent callers check one at a time, loads the expiry from settings into the
 * repository on first access, and calls refreshToken when the current UTC time is past it.
 * refreshToken sends the stored refresh token to the API and saves the returned tokens and TTL on
 * success.
 */
package app.util

import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.RefreshToken
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TokenUtil {

    private val mutex = Mutex()

    suspend fun validateToken() {
        mutex.withLock {
            val now = DateTimeUtil.currentUtcMillis()
            val repository = RepositoryProvider.instance
            // Load the stored expiry into the repository on first access
            if (repository.accessTokenExpiresAt == null) {
                repository.accessTokenExpiresAt =
                    AppPreferences.settingsPrefs.getLong("accessTokenExpiresAtUtc", 0L)
            }
            // A missing stored expiry reads as 0, so any later current time forces a refresh.
            val expiresAt = repository.accessTokenExpiresAt ?: 0L

            if (now > expiresAt) {
                refreshToken()
            }
        }
    }

    suspend fun refreshToken(): Boolean {

        val repository = RepositoryProvider.instance
        val refreshToken = repository.refreshToken

        // With no refresh token, no request is made and false is returned.
        if (refreshToken == null) {
            return false
        }

        if (ServerHolder.instance == null) {
            ServerHolder.instance = ServerHolder(true, true)
        }
        val api = ServerHolder.instance!!.apiService

        val body = RefreshToken().setToken(refreshToken)
        val head = api.refreshToken(body)

        val result = head.body()

        return if (result != null && head.isSuccessful) {
            repository.saveTokens(
                result.accessToken,
                result.refreshToken,
                result.accessTokenTtlSeconds
            )
            true
        } else {
            // Only a 401 logs the user out; other failures, or a success with no body, just return
            // false.
            if (head.code() == 401) {
                Analytics.log(AnalyticsScreen.DEBUG_SYSTEM_LOG_OUT)
                RepositoryProvider.instance.logout()
            }

            false
        }
    }
}
