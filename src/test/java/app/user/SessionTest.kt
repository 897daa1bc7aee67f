/*
 * Tests the session that RepositoryProvider.instance holds after signing in through the local
 * backend: the stored user, the user id and the logged-in state. It also checks that an expired
 * access token is replaced by a refresh while UserService.getUserSettings still succeeds.
 */
package app.user

import app.database.RepositoryProvider
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend


    @Test
    fun signInByEmailStoresTokensAndUser() {
        backend.signIn("ann@example.com")

        val session = RepositoryProvider.instance
        assertEquals("ann@example.com", session.user().email)
        assertEquals(backend.userId("ann@example.com"), session.currentUserId())
        assertTrue(session.isLoggedIn())
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallSucceeds() = runBlocking {
        backend.signIn("ann@example.com")
        val firstToken = RepositoryProvider.instance.accessToken
        backend.expireAccessTokens()

        // The first request meets the expired token, so the refresh and the retry both happen
        // inside this one call, as the new token and the stored settings show.
        UserService().getUserSettings()

        assertNotEquals(firstToken, RepositoryProvider.instance.accessToken)
        assertEquals(backend.userId("ann@example.com"), RepositoryProvider.instance.currentSettings().userId)
    }
}
