package com.app.tgtg

import app.api.ServerHolder
import app.user.UserService
import backend.Backend
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * Signs in through the stand-in as the user does: by e-mail, polling until the link in the mail
 * is followed, then handing the login to UserService.
 */
fun Backend.signIn(email: String) = runBlocking {
    val api = ServerHolder(true, true).apiService
    val started = api.authByEmail(EmailAuthenticateRequest(email))
    val pending = AuthByRequestPollingIdRequest(email, started.pollingId!!)
    assertEquals(202, api.authByRequestPollingId(pending).code())
    confirmLogin(email)
    assertTrue(UserService().tryHandleLoginResponse(api.authByRequestPollingId(pending).body()!!))
}
