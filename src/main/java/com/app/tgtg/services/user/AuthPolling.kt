package com.app.tgtg.services.user

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.ServerHolder
import app.base.ActivityHost
import app.user.UserService
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits for an e-mail sign-in: polls authByRequestPollingId until the user has followed the link
 * in the mail (the server answers 200 with the login instead of 202), then hands the login to
 * UserService and tells the registered screens.
 */
object AuthPolling {

    enum class State { IDLE, SUCCESS, FAILED, POLLING }

    private const val POLL_INTERVAL_MS = 2000L

    @JvmField
    val pollingState = MutableLiveData(State.IDLE)

    private val logins = PublishSubject.create<LoginResponse>()

    private var pollingJob: Job? = null

    /** Each sign-in that polling completed and UserService stored. */
    fun events(): Observable<LoginResponse> = logins

    /**
     * The screen waits for the sign-in: once it is done the main screen opens and the screen
     * gets the login among its events.
     */
    fun register(host: ActivityHost) {
        host.addDisposable(events().subscribe { login ->
            host.startActivity(
                Intent(host, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            host.sendEvent(login)
        })
    }

    /** Polls for the sign-in started for [email] under [pollingId]; a new call replaces the old. */
    fun startPolling(userService: UserService, email: String, pollingId: String) {
        pollingJob?.cancel()
        pollingState.value = State.POLLING
        pollingJob = userService.launch {
            val request = AuthByRequestPollingIdRequest(email, pollingId)
            while (true) {
                try {
                    val api = (ServerHolder.instance ?: ServerHolder(true, true)).apiService
                    val response = api.authByRequestPollingId(request)
                    if (response.code() == 202) {
                        delay(POLL_INTERVAL_MS)
                        continue
                    }
                    val login = response.body()
                    if (response.code() == 200 && login != null && userService.tryHandleLoginResponse(login)) {
                        pollingState.value = State.SUCCESS
                        logins.onNext(login)
                    } else {
                        pollingState.value = State.FAILED
                    }
                } catch (t: Throwable) {
                    Log.e("Polling", "polling failed", t)
                    pollingState.value = State.FAILED
                }
                return@launch
            }
        }
    }
}
