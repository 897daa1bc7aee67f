/*
 * Robolectric tests that drive the profile screen, and the screens it starts, against the fake
 * backend that the LocalBackend rule provides. Before each test, one seeded user is signed in.
 * Each test opens ProfileActivity, clicks a row, then builds the next screen from the intent
 * Robolectric recorded, because a recorded start is never launched by itself. Assertions read both
 * the views and the backend's stored data. idleUntil and looper idling hold each check back until
 * the asynchronous save or load it depends on has finished.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.access.landing.LandingActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
class ProfileActivityTest {
    @get:Rule
    val local = LocalBackend()
    /**
     * The getter reads local.backend on every use instead of capturing it when the test object is
     * built.
     */
    private val backend get() = local.backend
    private val email = "anna@example.com"

    @Before
    fun signIn() {
        // The phone number and the country are seeded so that every profile row has a value to
        // check. Keeping countryIso lets the first test show that saving a new name leaves the
        // country unchanged.
        backend.users[email] = UserData("u-anna", "Anna Berg", email, "+4512345678", countryIso = "DK")
        // Signing in comes after the seeding, so the session is opened for this exact record.
        backend.signIn(email)
    }

    /** The profile as the More tab opens it. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)) =
        Robolectric.buildActivity(type, intent).setup()

    /**
     * Each menu row is a compound view whose value sits in its inner menuItemContent text. The !!
     * makes a missing row or content fail the test at once instead of comparing against null.
     */
    private fun Activity.row(id: Int) = findViewById<View>(id)!!.findViewById<TextView>(R.id.menuItemContent)!!.text.toString()

    /**
     * Confirmations are popup windows, so the positive button is found through the application's
     * latest popup. This works only right after that popup was shown.
     */
    private fun Activity.confirmPopup() = shadowOf(application).latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive)!!.performClick()

    @Test
    fun theProfileShowsTheUserAndAChangedNameIsSavedOnTheBackendAndShown() {
        // The controller is kept so the profile can later be paused, stopped and restarted, as
        // when the user comes back from the editor.
        val controller = open(ProfileActivity::class.java)
        val profile = controller.get()
        assertEquals("Anna Berg", profile.row(R.id.miName))
        assertEquals(email, profile.row(R.id.miEmail))
        assertEquals("+4512345678", profile.row(R.id.miPhoneNumber))
        // The country stored as "DK" is expected to show as its name, not as the code.
        assertEquals("Denmark", profile.row(R.id.miCountry))

        // Tapping the phone row is expected to open the same edit screen that the name is then
        // changed in.
        profile.findViewById<View>(R.id.miPhoneNumber)!!.performClick()
        val edit = open(EditDataActivity::class.java, shadowOf(profile).nextStartedActivity).get()
        // The profile is paused and stopped while the editor is in front, so that the later
        // restart follows the real return path.
        controller.pause().stop()
        edit.findViewById<EditText>(R.id.etName)!!.setText("Anna Lund")
        edit.findViewById<View>(R.id.btnSave)!!.performClick()
        // The editor finishes only once its save has completed, so the backend checks below cannot
        // run before the request.
        idleUntil { edit.isFinishing }
        assertEquals("Anna Lund", backend.users.getValue(email).name)
        assertEquals("DK", backend.users.getValue(email).countryIso)

        // The new name is read only after the profile comes back to the foreground through restart
        // and resume.
        controller.restart().resume()
        assertEquals("Anna Lund", profile.row(R.id.miName))
    }

    @Test
    fun anEmptyNameIsRefusedAndThePreviousOneComesBack() {
        val profile = open(ProfileActivity::class.java).get()
        profile.findViewById<View>(R.id.miName)!!.performClick()
        val edit = open(EditDataActivity::class.java, shadowOf(profile).nextStartedActivity).get()

        // The name is two spaces, not an empty string, so only a check that trims can refuse it.
        edit.findViewById<EditText>(R.id.etName)!!.setText("  ")
        edit.findViewById<View>(R.id.btnSave)!!.performClick()
        // A fixed 500 ms idle is used because nothing finishes here; it only lets the toast and
        // the field reset run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(edit.getString(R.string.edit_data_name_empty), ShadowToast.getTextOfLatestToast())
        assertEquals("Anna Berg", edit.findViewById<EditText>(R.id.etName)!!.text.toString())
        // The local repository copy must also keep the old name, not just the field and the
        // backend.
        assertEquals("Anna Berg", edit.viewModel.profileRepository.getProfile().name)
        assertFalse(edit.isFinishing)
        assertEquals("Anna Berg", backend.users.getValue(email).name)
    }

    @Test
    fun aNotificationToggleIsSavedAndShowsAfterReopening() {
        val profile = open(ProfileActivity::class.java).get()
        profile.findViewById<View>(R.id.miNotificationSettings)!!.performClick()
        val intent = shadowOf(profile).nextStartedActivity
        val settings = open(NotificationSettingsActivity::class.java, intent).get()
        val switch = settings.findViewById<SwitchCompat>(R.id.swPushNotifications)!!
        // The seeded user never set wantsPushNotifications, and the switch is expected to start
        // off.
        assertFalse(switch.isChecked)

        switch.performClick()
        // The wait is for both the backend record and the local repository user to hold true, so
        // the reopened screen is checked only after both sides are saved.
        idleUntil { backend.users.getValue(email).wantsPushNotifications == true && RepositoryProvider.instance.user().wantsPushNotifications == true }

        // The same intent builds a fresh instance, which stands for leaving the screen and opening
        // it again.
        val reopened = open(NotificationSettingsActivity::class.java, intent).get()
        assertTrue(reopened.findViewById<SwitchCompat>(R.id.swPushNotifications)!!.isChecked)
    }

    @Test
    fun unlockedStoresOpenOnlyWhenTheUserHasSome() {
        val profile = open(ProfileActivity::class.java).get()
        profile.findViewById<View>(R.id.miUnlockedStores)!!.performClick()
        // With no hidden stores, the row only shows a toast and starts nothing.
        assertEquals(profile.getString(R.string.profile_unlocked_stores_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(profile).nextStartedActivity)

        // Hidden stores are keyed by the user id seeded in signIn.
        backend.hiddenStores["u-anna"] = mutableSetOf("store-1")
        // Signing in again and opening a new profile makes the check run on freshly loaded user
        // data, not on the first screen's state.
        backend.signIn(email)
        val unlocked = open(ProfileActivity::class.java).get()
        unlocked.findViewById<View>(R.id.miUnlockedStores)!!.performClick()
        assertEquals(HiddenStoresActivity::class.java.name, shadowOf(unlocked).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutConfirmedEndsTheSessionAndShowsTheLandingScreen() {
        val profile = open(ProfileActivity::class.java).get()
        profile.findViewById<View>(R.id.miLogout)!!.performClick()
        profile.confirmPopup()
        // The profile finishes once the confirmed logout has completed.
        idleUntil { profile.isFinishing }

        // Both the access token and the stored user must be cleared, not just the screen changed.
        assertNull(RepositoryProvider.instance.accessToken)
        assertFalse(RepositoryProvider.instance.user().isValid)
        assertEquals(LandingActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }

    @Test
    fun theServerSwitcherListsTheEnvironmentsAndPointsTheAppAtTheChosenOne() {
        // A second Backend, on its own URL, acts as another environment. It is stopped in finally
        // so that a failing assertion does not leave it running.
        val staging = Backend()
        val stagingUrl = staging.start()
        try {
            // The fake backend lists its own entry, "Local", first and then the added one.
            backend.environments += Server("Staging", stagingUrl)
            val profile = open(ProfileActivity::class.java).get()
            // A lambda, so each call opens a fresh switcher with five more taps.
            val servers = { tapVersion(profile) }

            val group = servers()
            assertEquals(listOf("Local", "Staging"), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })
            // The assertions treat radio ids as list positions. So 0 means the first entry, Local,
            // is marked current, and check(1) picks Staging.
            assertEquals(0, group.checkedRadioButtonId)
            group.check(1)
            shadowOf(profile.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnApply)!!.performClick()

            // The choice is persisted as a string under "currentServer" that contains the staging
            // URL.
            assertTrue(AppPreferences.appPrefs.getString("currentServer", null)!!.contains(stagingUrl))
            // The next call, the environment list itself, goes to the chosen server: it lists only itself.
            val next = servers()
            assertEquals(1, next.childCount)
            // The live ServerHolder now points at the staging domain, not just the stored
            // preference.
            assertEquals(stagingUrl, ServerHolder.instance!!.server.domain)
            // The single staging entry is the one marked current.
            assertEquals(0, next.checkedRadioButtonId)
        } finally {
            staging.stop()
        }
    }

    /** Five quick taps on the version open the server switcher; its list once loaded. */
    private fun tapVersion(profile: Activity): RadioGroup {
        // The five clicks come back to back with no idling between them, as quick taps would.
        repeat(5) { profile.findViewById<View>(R.id.tvVersion)!!.performClick() }
        val group = shadowOf(profile.application).latestPopupWindow.contentView.findViewById<RadioGroup>(R.id.rgServers)!!
        // The list arrives from a request, so the wait is for both rows and a checked current
        // entry.
        idleUntil { group.childCount > 0 && group.checkedRadioButtonId != -1 }
        return group
    }
}
