package app.database

import app.api.ServerHolder
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import kotlinx.serialization.KSerializer

/**
 * The signed-in session: the current user, their settings and the tokens, kept in the settings
 * preferences so they outlive the process.
 */
class RepositoryProvider {

    var accessToken: String?
        get() = prefs().getString("accessToken", null)
        set(value) = prefs().edit().putString("accessToken", value).apply()

    var refreshToken: String?
        get() = prefs().getString("refreshToken", null)
        set(value) = prefs().edit().putString("refreshToken", value).apply()

    /** When the access token runs out, in UTC milliseconds; null until read from the preferences. */
    var accessTokenExpiresAt: Long? = null

    fun user(): UserData = read("user", UserData.serializer()) ?: UserData()

    fun currentUserId(): String? = user().userId

    fun saveUser(user: UserData) = write("user", UserData.serializer(), user)

    fun currentSettings(): UserSettings = read("userSettings", UserSettings.serializer()) ?: UserSettings()

    fun saveUserSettings(settings: UserSettings) = write("userSettings", UserSettings.serializer(), settings)

    fun saveUserItemPreferences(preferences: UserItemPreferences) =
        write("userItemPreferences", UserItemPreferences.serializer(), preferences)

    fun userItemPreferences(): UserItemPreferences =
        read("userItemPreferences", UserItemPreferences.serializer()) ?: UserItemPreferences()

    fun isLoggedIn(): Boolean = user().isValid && refreshToken != null

    fun isEmailUnverified(): Boolean = !currentSettings().userEmailVerified

    /** The app settings the server sent last. */
    fun config(): AppSettings = LocalStore.instance?.cachedSettings() ?: AppSettings()

    /** Whether the server asks the app to show its panic message. */
    fun isPanicActive(): Boolean = config().panicMessage != null

    fun saveTokens(accessToken: String?, refreshToken: String?, accessTokenTtlSeconds: Long?) {
        val expiresAt = System.currentTimeMillis() + (accessTokenTtlSeconds ?: 0L) * 1000
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        accessTokenExpiresAt = expiresAt
        prefs().edit().putLong("accessTokenExpiresAtUtc", expiresAt).apply()
    }

    /** Forgets the user, their settings and the tokens. */
    fun logout() {
        accessTokenExpiresAt = null
        prefs().edit().remove("accessToken").remove("refreshToken").remove("accessTokenExpiresAtUtc")
            .remove("user").remove("userSettings").remove("userItemPreferences").apply()
    }

    private fun prefs() = AppPreferences.settingsPrefs

    private fun <T> read(key: String, serializer: KSerializer<T>): T? =
        prefs().getString(key, null)?.let { ServerHolder.json.decodeFromString(serializer, it) }

    private fun <T> write(key: String, serializer: KSerializer<T>, value: T) =
        prefs().edit().putString(key, ServerHolder.json.encodeToString(serializer, value)).apply()

    companion object {
        @JvmField
        val instance = RepositoryProvider()
    }
}
