package com.app.tgtg

import android.os.Looper
import app.api.ServerHolder
import app.user.UserService
import backend.Backend
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Signs in through the stand-in as the user does: by e-mail, polling until the link in the mail
 * is followed, then handing the login to UserService and letting what that starts finish.
 */
fun Backend.signIn(email: String) = runBlocking {
    val api = ServerHolder(true, true).apiService
    val started = api.authByEmail(EmailAuthenticateRequest(email))
    val pending = AuthByRequestPollingIdRequest(email, started.pollingId!!)
    assertEquals(202, api.authByRequestPollingId(pending).code())
    confirmLogin(email)
    val service = UserService()
    assertTrue(service.tryHandleLoginResponse(api.authByRequestPollingId(pending).body()!!))
    // What the sign-in goes on to do on the main thread finishes first, so it races no later call.
    while (service.coroutineContext.job.children.any()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
}

/** Runs the main thread until [done], the backend answering on its own threads meanwhile; fails after 20 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    assertTrue(done())
}
