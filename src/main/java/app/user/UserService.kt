/*
 * Fetches user data from the server and stores it locally. Login responses are unpacked into
 * tokens, user, user settings and app settings, and follow-up fetches run as coroutines on this
 * class's own scope. Most network methods call TokenUtil.validateToken first and then send the
 * request through withFallbackOn401, so a 401 leads to one token refresh and one retry. The
 * refresh methods swallow or print their failures, so their callers never see an error; only
 * tryHandleLoginResponse and handleUserResult report failures, as UserException.
 */
package app.user

import android.util.Log
import app.analytics.Analytics
import app.analytics.HeartbeatManager
import app.database.LocalStore
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import app.api.ServerHolder
import app.util.TokenUtil
import app.ui.DialogHost
import com.app.tgtg.R
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.response.LoginResponse
import app.util.Helpers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class UserService : CoroutineScope {

    /**
     * The getter reads scope when it is called, so declaring scope after it is fine. Coroutines
     * started by launch run on the main dispatcher under this Job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    private val scope = Job()

    // Lazily creates the shared server holder
    private fun getServerHolder(): ServerHolder {
        // The first call creates the holder with both flags true; later calls reuse that instance.
        if (ServerHolder.instance == null) {
            ServerHolder.instance = ServerHolder(true, true)
        }
        return ServerHolder.instance!!
    }

    // Retries the call once after refreshing the token when the server answers 401
    private suspend inline fun <T> withFallbackOn401(call: () -> T): T {
        return try {
            call()
        } catch (e: Exception) {
            // Errors other than a 401 propagate unchanged, with no refresh attempted.
            if (!Helpers.isHttpError(e, 401)) {
                throw e
            }
            if (TokenUtil.refreshToken()) {
                // The retry happens only if refreshToken returned true. If the retry fails too,
                // that exception reaches the caller with no second refresh.
                call()
            } else {
                throw e
            }
        }
    }

    suspend fun getUserItemPreferences() {
        try {
            val userId = RepositoryProvider.instance.user().userId
            // With no user id there is nothing to fetch, so the method returns quietly.
            if (userId.isNullOrEmpty()) {
                return
            }

            TokenUtil.validateToken()
            val preferences = withFallbackOn401 {
                getServerHolder().apiService.getUserItemPreferences(userId)
            }

            // The key joins the id and the suffix directly, so user "42" gives
            // "42recommendationPreferencesSaved". It is only ever set to true here, never cleared.
            if (preferences.enabled) {
                AppPreferences.userPrefs.edit()
                    .putBoolean("${userId}recommendationPreferencesSaved", true)
                    .apply()
            }

            RepositoryProvider.instance.saveUserItemPreferences(
                preferences
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    suspend fun refreshStartupData(isPushEnabled: Boolean) {
        Log.d("Notification", "refreshStartupData")

        refreshAppSettings()

        val currentUser = RepositoryProvider.instance.user()

        // An invalid user stops the sequence after the app settings refresh, so no user-scoped
        // call is made.
        if (!currentUser.isValid) {
            return
        }

        getUserSettings()
        refreshUserData(isPushEnabled)
        getUserItemPreferences()
        getImpact()
        // The user and settings are read again so that tracking sees the values the calls above
        // just saved.
        Analytics.updateUserTracking(
            RepositoryProvider.instance.user(),
            RepositoryProvider.instance.currentSettings()
        )
    }

    suspend fun getUserSettings() {
        try {
            TokenUtil.validateToken()
            val userSettings = withFallbackOn401 {
                getServerHolder().apiService.getUserSettings()
            }
            Log.d("UserService", "Getting usersettings: ${userSettings.hasAnyVouchers}")
            RepositoryProvider.instance.saveUserSettings(
                userSettings
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    suspend fun refreshAppSettings() {
        try {
                val localStore = LocalStore.instance!!
                // This call skips token validation and the 401 retry. Any failure leaves the
                // previously stored app settings in place.
                val appSettings = getServerHolder().apiService.getAppSettings()
                localStore.setAppSettings(appSettings)
        } catch (t: Throwable) {
            // ignore error
        }
    }

    /**
     * The result is false only for a UserException whose code is 401; other UserExceptions are
     * rethrown. The Throwable catch below does not see that rethrow, because it is thrown from
     * inside a catch block.
     */
    fun tryHandleLoginResponse(userDataResponse: LoginResponse): Boolean {
        try {
            handleUserResult(userDataResponse)
            val user = RepositoryProvider.instance.user()
            Analytics.setUser(user)
            HeartbeatManager.beat()
        } catch (e: UserException) {
            if (e.code != 401) {
                throw e
            } else {
                return false
            }
        } catch (t: Throwable) {
            // Any other failure is rethrown as a UserException carrying one of two message
            // resources, chosen by the Helpers.isHttpError checks.
            if (Helpers.isHttpError(t, 500) || Helpers.isHttpError(t, 400)) {
                throw UserException(R.string.generic_error_servers_are_busy)
            } else {
                throw UserException(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
            }
        }
        return true
    }

    suspend fun refreshUserData(isPushEnabled: Boolean?) {
        try {
            TokenUtil.validateToken()

            val userData = withFallbackOn401 {
                getServerHolder().apiService.getUser()
            }

            // The locally stored tracking consent overrides whatever the server returned before
            // the user is saved.
            userData.allowBasicDataCollection = AppPreferences.getTrackingSettings().allowBasicDataCollection
            userData.allowMarketingDataCollection = AppPreferences.getTrackingSettings().allowMarketingDataCollection

            // A null isPushEnabled leaves the server value alone. Only a differing value is sent
            // to analytics and the server. The user is saved locally either way, even if
            // updateUserData fails quietly.
            if (isPushEnabled != null && isPushEnabled != userData.wantsPushNotifications) {
                userData.wantsPushNotifications = isPushEnabled
                Analytics.setPushEnabled(isPushEnabled)
                updateUserData(userData)
            }
            RepositoryProvider.instance.saveUser(userData)
        } catch (t: Throwable) {
            // ignore error
        }
    }


    /**
     * Being inner, each exception holds its UserService. The code starts at -1, which
     * tryHandleLoginResponse treats as not 401 and rethrows.
     */
    inner class UserException(val messageResId: Int?) : Throwable() {
        var code: Int = -1
    }

    suspend fun updateUserData(userData: UserData) {
        try {
            TokenUtil.validateToken()
            withFallbackOn401 {
                getServerHolder().apiService.updateUser(userData)
            }
        } catch (t: Throwable) {
            // ignore error
        }
    }

    interface UserCallbacks {
        fun trackScreen(s: String)

        fun trackEvent(s: String, s1: String)

        fun putTrackingProperty(s: String, s1: String)

        fun setPickupCount(integer: Int?)

        fun onFavoriteCount(integer: Int?)

        fun setSelectedTab(integer: Int?)

        fun saveCredentials(s: String, s1: String)

        fun showErrorDialog(dialog: DialogHost, s: String)

        fun showDialog(dialog: DialogHost, s: String)

        fun onLogout()

        fun onLoginRequired()

        fun trackQuantity(integer: Int?)
    }

    /**
     * Tokens are saved first so that the launched requests can pass validateToken. If a later part
     * of startupData is missing, the exception is thrown after the tokens and user are already
     * saved and the background job is already started.
     */
    @Throws(UserException::class)
    fun handleUserResult(loginResponse: LoginResponse) {
        val repositoryProvider = RepositoryProvider.instance

        Log.d( "UserService", "handleUserResult ${repositoryProvider.user()}")

        repositoryProvider.saveTokens(loginResponse.accessToken, loginResponse.refreshToken, loginResponse.accessTokenTtlSeconds)

        loginResponse.userCount?.toInt()

        val user = loginResponse.startupData.user
                ?: throw UserException(R.string.generic_error_servers_are_busy)
        user.allowBasicDataCollection = AppPreferences.getTrackingSettings().allowBasicDataCollection
        user.allowMarketingDataCollection =
            AppPreferences.getTrackingSettings().allowMarketingDataCollection
        repositoryProvider.saveUser(user)

        // This launch is not awaited, so its three calls finish independently of this method's
        // return or exception.
        launch {
            updateUserData(user)
            getUserItemPreferences()
            getImpact()
        }

        val userSettings = loginResponse.startupData.userSettings
                ?: throw UserException(R.string.generic_error_servers_are_busy)
        repositoryProvider.saveUserSettings(userSettings)
        Analytics.updateUserTracking(user, userSettings)

        val localStore = LocalStore.instance!!
        val appSettings = loginResponse.startupData.appSettings
                ?: throw UserException(R.string.generic_error_servers_are_busy)
        localStore.setAppSettings(appSettings)
    }

    suspend fun getImpact() {
        try {
            TokenUtil.validateToken()
            val impact = withFallbackOn401 {
                // A missing user id makes the non-null assertion throw, which the catch below
                // prints.
                getServerHolder().apiService.getImpact(RepositoryProvider.instance.user().userId!!)
            }
            // A null impact leaves the stored values untouched. For user "42" the keys become
            // "42_magicBagCount" and "42_hasClickedOnImpactPrompt".
            impact?.let {
                val userId = RepositoryProvider.instance.user().userId
                AppPreferences.userPrefs.edit()
                    .putInt("${userId}_magicBagCount", impact.magicBagCount)
                    .putBoolean("${userId}_hasClickedOnImpactPrompt", impact.hasClickedOnImpactPrompt)
                    .apply()
            }
        } catch (e: Exception) {
            // Only Exception is caught here, unlike the Throwable catches in the other refresh
            // methods.
            e.printStackTrace()
        }
    }
}
