/*
 * Checks that the first tap on the landing screen's "have an account" button asks for tracking
 * consent before it navigates, and that later taps do not ask again. The app starts through
 * Launcher, and LandingActivity is built from the intent the splash started. Declining consent
 * must reach the local backend as an AFTER_COOKIE_CONSENT event and be saved in AppPreferences
 * before SignUpOptionsActivity opens. A second tap then skips the dialog.
 */
package landing

import android.view.View
import app.listener.TrackingConsentDialog
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.access.SignUpOptionsActivity
import com.app.tgtg.activities.access.landing.LandingActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {

    @Test
    fun haveAnAccountAsksForConsentOnceThenOpensSignUpOptions() {
        // The backend records each tracking event the app sends; the consent event is read from it
        // below, and it is stopped at the end.
        val backend = LocalBackend.start()
        val splash = Launcher.launch()
        // Robolectric records the splash's start request instead of running it, so the landing
        // activity is built from that recorded intent.
        val landing = Robolectric.buildActivity(LandingActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        // single() fails unless exactly one fragment is attached.
        val fragment = landing.supportFragmentManager.fragments.single() as LandingFragment

        fragment.binding!!.btnHaveAccount.performClick()
        // Runs the posted fragment transaction so the dialog can be found by its tag.
        ShadowLooper.idleMainLooper()
        val dialog = landing.supportFragmentManager.findFragmentByTag("Cookies Fragment") as TrackingConsentDialog
        // Nothing has been started yet: the dialog holds back navigation until the user answers.
        assertNull(shadowOf(landing).nextStartedActivity)

        dialog.requireView().findViewById<View>(R.id.btnDecline)!!.performClick()
        // The event may arrive after the click returns, so the loop drains the main looper and
        // sleeps 10 ms until the backend has the event, failing with "consent not sent" after 5000
        // ms.
        val deadline = System.currentTimeMillis() + 5000
        while (backend.trackingEvents.none { it["eventName"]?.jsonPrimitive?.content == "AFTER_COOKIE_CONSENT" }) {
            assertTrue("consent not sent", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val sent = backend.trackingEvents.first { it["eventName"]?.jsonPrimitive?.content == "AFTER_COOKIE_CONSENT" }
        // Declining sends the marketing flag as the string "false".
        assertEquals("false", sent["allowMarketingDataCollection"]?.jsonPrimitive?.content)
        val stored = AppPreferences.getTrackingSettings()
        assertTrue(stored.isTrackingSettingsSaved)
        assertFalse(stored.allowMarketingDataCollection)
        assertEquals(SignUpOptionsActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)

        fragment.binding!!.btnHaveAccount.performClick()
        ShadowLooper.idleMainLooper()
        // Because the settings are saved now, no dialog is added and the tap goes straight to
        // sign-up options.
        assertNull(landing.supportFragmentManager.findFragmentByTag("Cookies Fragment"))
        assertEquals(SignUpOptionsActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        backend.stop()
    }
}
