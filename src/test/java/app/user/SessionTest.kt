package app.user

import app.api.ServerHolder
import app.database.RepositoryProvider
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = LocalBackend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun signIn(email: String) = runBlocking {
        val api = ServerHolder(true, true).apiService
        val started = api.authByEmail(EmailAuthenticateRequest(email))
        val pending = AuthByRequestPollingIdRequest(email, started.pollingId!!)
        assertEquals(202, api.authByRequestPollingId(pending).code())
        backend.confirmLogin(email)
        assertTrue(UserService().tryHandleLoginResponse(api.authByRequestPollingId(pending).body()!!))
    }

    @Test
    fun signInByEmailStoresTokensAndUser() {
        signIn("ann@example.com")

        val session = RepositoryProvider.instance
        assertEquals("ann@example.com", session.user().email)
        assertEquals(backend.userId("ann@example.com"), session.currentUserId())
        assertTrue(session.isLoggedIn())
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallSucceeds() = runBlocking {
        signIn("ann@example.com")
        val firstToken = RepositoryProvider.instance.accessToken
        backend.expireAccessTokens()

        UserService().getUserSettings()

        assertNotEquals(firstToken, RepositoryProvider.instance.accessToken)
        assertEquals(backend.userId("ann@example.com"), RepositoryProvider.instance.currentSettings().userId)
    }
}
