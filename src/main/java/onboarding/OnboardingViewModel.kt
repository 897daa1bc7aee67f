/*
 * Onboards the user by country and phone number, and updates the user, through the API behind the
 * shared ServerHolder, storing each server reply in RepositoryProvider. Before every request the
 * token is validated, and ServerHolder.instance is created if it is missing. A request that fails
 * with 401 is sent once more if refreshToken succeeds, and any other failure ends in errorEvent.
 * onboard needs phoneNumber and country set first, then runs selfOnboard, getUser and
 * getUserSettings in that order. The LiveData fields seed the screen from the stored user and
 * settings when the model is built.
 */
package onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import app.util.TokenUtil
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import app.util.Helpers
import errors.ServerError
import app.event.Event

/**
 * Runs the self-onboarding flow and user updates, caching the server's user and settings in
 * RepositoryProvider. The how-it-works pages close through finishOnboarding.
 */
class OnboardingViewModel(private val locationEnabled: Boolean) : ViewModel() {

    /** Makes the model with whether location is enabled, as the screen reads it on first use. */
    class Factory(private val locationEnabled: Boolean) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create ignores modelClass and always builds an
         * OnboardingViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OnboardingViewModel(locationEnabled) as T
    }

    val statusCodeEvent = MutableLiveData<Event<Int>>()
    val errorEvent = MutableLiveData<Event<Throwable>>()
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    /**
     * This is created on first access and holds Any?, and finishOnboarding posts a Boolean into
     * it.
     */
    val events by lazy { MutableLiveData<Any?>() }
    /**
     * This is read once when the model is made, and a null stored email shows as an empty string.
     */
    var emailData = MutableLiveData<String>().also {
        it.value = RepositoryProvider.instance.user().email ?: ""
    }
    var phoneNumberData = MutableLiveData<String>().also {
        it.value = RepositoryProvider.instance.user().phoneNumber ?: ""
    }
    /**
     * A stored code that is not blank wins. A null or blank one, for example "", falls back to the
     * settings suggestion.
     */
    var phoneCountryCodeData = MutableLiveData<String?>().also {
        it.value = if (RepositoryProvider.instance.user().phoneCountryCode.isNullOrBlank().not()) {
            RepositoryProvider.instance.user().phoneCountryCode
        } else {
            RepositoryProvider.instance.currentSettings().phoneCountryCodeSuggestion
        }
    }
    var successEvent = MutableLiveData<Event<Boolean>>()
    /**
     * onboard needs this and country, with a non-null iso, to be set before it runs.
     */
    var phoneNumber: String? = null
    var country: Country? = null

    suspend fun onboard(): Boolean {
        // This guard returns false without posting errorEvent, so the screen sees no error.
        // Passing it is what makes the !! on country, iso and phoneNumber below hold.
        if (country?.iso == null || phoneNumber == null) return false

        return try {
            // Each request validates the token on its own, so a token that lapses between the
            // three calls is still checked.
            TokenUtil.validateToken()

            // On a 401 response the token is refreshed once and the call is retried
            try {
                // The shared holder is built with (true, true) only when none exists yet, and
                // later calls reuse it.
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.selfOnboard(SelfOnboardRequest(country!!.iso!!, phoneNumber!!))
            } catch (e: Exception) {
                // Only a 401 gets the retry. If the retried call fails too, that failure reaches
                // the outer catch.
                if (Helpers.isHttpError(e, 401)) {
                    if (TokenUtil.refreshToken()) {
                        if (ServerHolder.instance == null) {
                            ServerHolder.instance = ServerHolder(true, true)
                        }
                        ServerHolder.instance!!.apiService.selfOnboard(SelfOnboardRequest(country!!.iso!!, phoneNumber!!))
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            }

            TokenUtil.validateToken()

            try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.getUser()
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401)) {
                    if (TokenUtil.refreshToken()) {
                        if (ServerHolder.instance == null) {
                            ServerHolder.instance = ServerHolder(true, true)
                        }
                        ServerHolder.instance!!.apiService.getUser()
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            }.also {
                // The server's user is saved before it is read back below, so the next lines edit
                // the fresh copy.
                RepositoryProvider.instance.saveUser(it)
            }

            val user = RepositoryProvider.instance.user()
            // The device's tracking choices overwrite the consent flags from the server, and the
            // user is saved again with them.
            user.allowBasicDataCollection = AppPreferences.getTrackingSettings().allowBasicDataCollection
            user.allowMarketingDataCollection = AppPreferences.getTrackingSettings().allowMarketingDataCollection
            RepositoryProvider.instance.saveUser(user)

            TokenUtil.validateToken()

            val userSettings = try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.getUserSettings()
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401)) {
                    if (TokenUtil.refreshToken()) {
                        if (ServerHolder.instance == null) {
                            ServerHolder.instance = ServerHolder(true, true)
                        }
                        ServerHolder.instance!!.apiService.getUserSettings()
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            }.also {
                // The settings are stored even when the result below turns out false.
                RepositoryProvider.instance.saveUserSettings(it)
            }

            // This returns true only when myStoreUrl is not null or blank. A successful onboarding
            // without one also returns false, but unlike a failure it posts no errorEvent.
            userSettings.myStoreUrl.isNullOrBlank().not()
        } catch (e: Throwable) {
            // Any throwable from the three requests or the saves lands here. LiveData value must
            // be set on the main thread.
            errorEvent.value = Event(e)
            false
        }
    }

    /**
     * This returns the server's updated user after storing it, or null when any step fails.
     */
    suspend fun updateUser(user: UserData): UserData? {
        return try {
            TokenUtil.validateToken()

            val updated = try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.updateUser(user)
            } catch (e: Exception) {
                if (Helpers.isHttpError(e, 401)) {
                    if (TokenUtil.refreshToken()) {
                        if (ServerHolder.instance == null) {
                            ServerHolder.instance = ServerHolder(true, true)
                        }
                        ServerHolder.instance!!.apiService.updateUser(user)
                    } else {
                        throw e
                    }
                } else {
                    throw e
                }
            }.also {
                RepositoryProvider.instance.saveUser(it)
            }

            updated
        } catch (e: Throwable) {
            (ServerError.getServerError(e) ?: e).also {
                loadingEvent.value = Event(false)
                errorEvent.value = Event(it)
            }
            null
        }
    }

    /**
     * The how-it-works pages are done: events gets whether location is enabled, and the screen
     * reports where the pages were left.
     */
    fun finishOnboarding() {
        // The observer gets a Boolean, so it can choose the next screen by whether location is
        // enabled.
        events.value = locationEnabled
    }
}
