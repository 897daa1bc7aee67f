/*
 * Drives the email sign-in screen against a local backend that is started before each test and
 * stopped after it, by typing into the email field and tapping sign-up. The tests cover a rejected
 * address, a sign-in confirmed while the app polls, polling that fails when the backend goes down,
 * and the too-many-attempts popup. The waits step the main looper in 100 ms slices and sleep
 * briefly so that work on other threads can progress. Each wait gives up after 20 seconds, so a
 * hang ends in an assertion failure rather than a stuck test.
 */
package com.app.tgtg.activities.access

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.database.RepositoryProvider
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.services.user.AuthPolling
import di.Injector
import kotlinx.coroutines.job
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmailAccessActivityTest {
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = LocalBackend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Only fills the field and taps; any validation or request is left to the screen.
     */
    private fun submit(activity: EmailAccessActivity, text: String) {
        activity.findViewById<EditText>(R.id.emailInput)!!.setText(text)
        activity.findViewById<Button>(R.id.btnSignup)!!.performClick()
    }

    @Test
    fun emptyOrMalformedAddressShowsTheErrorAndSendsNothing() {
        val controller = Robolectric.buildActivity(EmailAccessActivity::class.java).setup()
        val activity = controller.get()
        for (text in listOf("", "not-an-email")) {
            // Hides the error first, so each pass proves that this text, not the previous one,
            // made it visible.
            activity.setEmailErrorVisible(false)
            submit(activity, text)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emailError)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.loading)!!.visibility)
            // A null response value means no sign-in request was answered.
            assertNull(activity.viewModel.emailLoginResponse.value)
        }
        controller.destroy()
    }

    @Test
    fun validAddressSignsInStoresTheUserAndOpensTheMainScreen() {
        val controller = Robolectric.buildActivity(EmailAccessActivity::class.java).setup()
        val activity = controller.get()
        val service = Injector.get(activity).userService()
        // The spaces around the address check trimming: the stored user's email is later compared
        // without them.
        submit(activity, " ann@example.com ")

        // The user follows the link in the mail while the app polls.
        var confirmed = false
        val deadline = System.currentTimeMillis() + 20_000
        // Keeps stepping until a screen has been started and the user service has no running child
        // coroutines, so the session is written before the assertions read it.
        while ((shadowOf(activity).peekNextStartedActivity() == null || service.coroutineContext.job.children.any())
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            // The mail link is followed only once, on the first pass that sees the screen polling.
            if (!confirmed && AuthPolling.pollingState.value == AuthPolling.State.POLLING) {
                backend.confirmLogin("ann@example.com")
                confirmed = true
            }
        }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val session = RepositoryProvider.instance
        assertEquals("ann@example.com", session.user().email)
        assertEquals(backend.userId("ann@example.com"), session.currentUserId())
        assertTrue(session.isLoggedIn())
        // The screen took the polling's success and set it back to idle.
        assertEquals(AuthPolling.State.IDLE, AuthPolling.pollingState.value)
        controller.destroy()
    }

    @Test
    fun failedPollingClosesTheScreenWithAnError() {
        val controller = Robolectric.buildActivity(EmailAccessActivity::class.java).setup()
        val activity = controller.get()
        submit(activity, "cy@example.com")

        // The server goes down while the app waits for the link to be followed.
        val deadline = System.currentTimeMillis() + 20_000
        // Marks the backend down on every pass that sees polling, then waits for the screen to
        // close itself.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            if (AuthPolling.pollingState.value == AuthPolling.State.POLLING) backend.down = true
        }

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
        // Closing with an error starts no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        controller.destroy()
    }

    @Test
    fun tooManyAttemptsForOneAddressShowsThePopup() {
        // Three sign-in mails asked for within the minute, e.g. on earlier visits: all answered.
        val client = OkHttpClient()
        // Calls the sign-in endpoint directly three times before the screen exists, each expecting
        // 200, so the screen's own request is the fourth for that address.
        repeat(3) {
            val request = Request.Builder().url(backend.url() + "api/auth/v3/authByEmail")
                .post("""{"email":"bob@example.com"}""".toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { assertEquals(200, it.code) }
        }

        val controller = Robolectric.buildActivity(EmailAccessActivity::class.java).setup()
        val activity = controller.get()
        submit(activity, "bob@example.com")

        var popup: PopupWindow? = null
        val deadline = System.currentTimeMillis() + 20_000
        // Polls the application's latest popup because it is only shown once the screen's request
        // has been answered; popup stays null until then.
        while (popup == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            popup = shadowOf(activity.application).latestPopupWindow
        }

        assertNotNull(popup)
        assertTrue(popup!!.isShowing)
        val content = popup.contentView
        assertEquals(
            activity.getString(R.string.email_login_too_many_attempts_title),
            content.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        )
        // The loading indicator is hidden again and the screen stays open while the popup shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loading)!!.visibility)
        assertFalse(activity.isFinishing)

        // The popup's button closes it and leaves the screen.
        content.findViewById<Button>(R.id.btnPositive)!!.performClick()
        // Runs the work posted by the click before the popup and the screen are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShowing)
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
