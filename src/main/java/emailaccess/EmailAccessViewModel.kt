/*
 * Runs the e-mail sign-in for a screen. authenticate sends the request and publishes the server's
 * answer on signupResponse. It then turns that answer into an EmailLoginResult code and wraps it
 * in an Event on emailLoginResponse. A WAIT answer that carries a polling id also starts
 * AuthPolling for the request's address. Factory supplies the UserService that the polling uses.
 */
package emailaccess

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ServerHolder
import app.event.Event
import app.user.UserService
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.services.user.AuthPolling
import app.util.Helpers

class EmailAccessViewModel(val userService: UserService) : ViewModel() {

    var email: String = ""

    var marketingConsent: Boolean = false

    /** Each answer to authByEmail; null when the call failed. */
    val signupResponse = MutableLiveData<EmailAuthenticateResponse?>()

    val emailLoginResponse = MutableLiveData<Event<EmailLoginResult>>()

    /** Asks the server to mail a sign-in link; on WAIT polls until the link is followed. */
    suspend fun authenticate(request: EmailAuthenticateRequest) {
        // The code for a WAIT answer with a polling id is 0 and for TERMS is 1; every other state,
        // including WAIT without an id, gives -1.
        val result = try {
            // A new ServerHolder(true, true) is built only when no shared instance exists.
            val response = (ServerHolder.instance ?: ServerHolder(true, true)).apiService.authByEmail(request)
            signupResponse.value = response
            val pollingId = response.pollingId
            when {
                response.state == "WAIT" && pollingId != null -> {
                    AuthPolling.startPolling(userService, request.email, pollingId)
                    0
                }
                response.state == "TERMS" -> 1
                else -> -1
            }
        } catch (t: Throwable) {
            signupResponse.value = null
            // signupResponse is cleared to null first; among failures only an HTTP 429 gets its
            // own code, 8.
            if (Helpers.isHttpError(t, 429)) 8 else -1
        }
        // LiveData.setValue must run on the main thread, so callers must resume this suspend
        // function there; the raw answer is always published before the result code.
        emailLoginResponse.value = Event(EmailLoginResult(result))
    }

    class Factory(private val userService: UserService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EmailAccessViewModel(userService) as T
    }
}
