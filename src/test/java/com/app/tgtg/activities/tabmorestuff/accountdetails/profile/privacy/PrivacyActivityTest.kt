/*
 * Robolectric tests for the privacy screen: data export, account deletion, policy links in the web
 * view, and the tracking consent switch. The confirm helper follows the path shared by export and
 * deletion. The row starts the action screen for a result, OK there shows a confirmation popup,
 * and its positive button sends the request, after which the action screen finishes. Each test
 * signs in on its own, because the business user case must be marked before signing in.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.access.landing.LandingActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.signIn
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private val email = "anna@example.com"

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)) =
        Robolectric.buildActivity(type, intent).setup()

    /** Taps the privacy row and confirms the action screen it opens; the action screen and its request. */
    private fun confirm(privacy: PrivacyActivity, row: Int): Pair<PrivacyActionActivity, Intent> {
        privacy.findViewById<View>(row)!!.performClick()
        // The action screen is started for a result, and its request is returned so that a test
        // can hand the result back to the privacy screen.
        val request = shadowOf(privacy).nextStartedActivityForResult.intent
        val action = open(PrivacyActionActivity::class.java, request).get()
        action.findViewById<View>(R.id.btnOk)!!.performClick()
        // Confirming the popup sends the request; the action screen is expected to finish only
        // when that completes.
        shadowOf(action.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive)!!.performClick()
        idleUntil { action.isFinishing }
        return action to request
    }

    @Test
    fun exportSendsTheRequestForTheSignedInUser() {
        backend.signIn(email)
        val (action, _) = confirm(open(PrivacyActivity::class.java).get(), R.id.miExportData)

        // Exactly one export is recorded, and it is for the signed-in user's id.
        assertEquals(listOf(backend.userId(email)), backend.dataExports)
        assertEquals(action.getString(R.string.privacy_request_data_sent), ShadowToast.getTextOfLatestToast())
        // The action screen reports success to the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(action).resultCode)
    }

    @Test
    fun deleteConfirmedDeletesTheAccountAndReturnsToTheLandingScreen() {
        backend.signIn(email)
        val privacy = open(PrivacyActivity::class.java).get()
        val (action, request) = confirm(privacy, R.id.miDeleteAccount)

        // After deletion the backend no longer knows the email, and the app is logged out too.
        assertEquals(null, backend.userId(email))
        assertFalse(RepositoryProvider.instance.isLoggedIn())
        // The landing screen is expected only after the action screen's code and intent are handed
        // back to the privacy screen.
        shadowOf(privacy).receiveResult(request, shadowOf(action).resultCode, shadowOf(action).resultIntent)
        assertEquals(LandingActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBusinessUserIsOfferedNoDeletion() {
        // The user is marked as a business user before signing in, so the session opens with that
        // status.
        backend.businessUsers += email
        backend.signIn(email)
        val privacy = open(PrivacyActivity::class.java).get()
        // GONE rather than INVISIBLE, so the delete row takes no space, while export stays
        // offered.
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.miDeleteAccount)!!.visibility)
        assertEquals(View.VISIBLE, privacy.findViewById<View>(R.id.miExportData)!!.visibility)
    }

    @Test
    fun thePrivacyPolicyAndTheThirdPartiesOpenInTheWebView() {
        backend.signIn(email)
        val privacy = open(PrivacyActivity::class.java).get()
        // Each row is expected to open the web view at the backend's base URL plus its page path.
        for ((row, page) in listOf(R.id.miPrivacyLink to "privacy", R.id.miThirdParty to "third-parties")) {
            privacy.findViewById<View>(row)!!.performClick()
            // nextStartedActivity removes the recorded start, so each loop pass checks only the
            // start its own click made.
            val web = shadowOf(privacy).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals(backend.url() + page, web.getStringExtra(WebViewActivity.EXTRA_URL))
        }
    }

    @Test
    fun aTrackingConsentSwitchIsStoredAndSentWithTheDeviceIdAndACategoryShowsItsDetails() {
        backend.signIn(email)
        val privacy = open(PrivacyActivity::class.java).get()
        privacy.findViewById<View>(R.id.miTracking)!!.performClick()
        val consent = open(TrackingConsentActivity::class.java, shadowOf(privacy).nextStartedActivity).get()
        val switch = consent.findViewById<SwitchCompat>(R.id.consentSwitch)!!
        // The switch starts off for a user who has never given consent.
        assertFalse(switch.isChecked)

        switch.performClick()
        // The wait lasts until the backend's user record holds the consent.
        idleUntil { backend.users.getValue(email).allowMarketingDataCollection == true }

        // The choice is also kept locally in the tracking settings preferences.
        assertTrue(AppPreferences.getTrackingSettings().allowMarketingDataCollection)
        // The latest tracking event must carry the consent value and the device's ANDROID_ID as
        // anonymousId.
        val event = backend.trackingEvents.last()
        assertTrue(event.getValue("allowMarketingDataCollection").jsonPrimitive.boolean)
        assertEquals(Settings.Secure.getString(consent.contentResolver, Settings.Secure.ANDROID_ID), event.getValue("anonymousId").jsonPrimitive.content)

        // Tapping a category opens its detail screen, whose title must be that category's header.
        consent.findViewById<View>(R.id.tvTechnicallyNecessary)!!.performClick()
        val detail = open(TrackingConsentDetailActivity::class.java, shadowOf(consent).nextStartedActivity).get()
        val header = consent.getString(R.string.privacy_tracking_consent_technically_necessary_header)
        assertEquals(header, detail.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
