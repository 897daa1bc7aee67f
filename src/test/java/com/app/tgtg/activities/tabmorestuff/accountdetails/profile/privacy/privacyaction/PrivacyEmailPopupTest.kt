/*
 * Robolectric test of the email prompt that the export shows when the signed-in user has no stored
 * email. It clears the email from the saved user, then opens the action screen from the privacy
 * screen. For each of two ways of closing, cancel and a tap outside the popup, it taps OK, checks
 * that the prompt shows over a dimmed background, closes it and checks it is gone. Nothing may be
 * exported, and the action screen must stay open throughout.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import android.view.View
import android.view.WindowManager
import app.database.RepositoryProvider
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyEmailPopupTest {
    @get:Rule
    val local = LocalBackend()

    @Test
    fun withoutAnEmailTheExportAsksForOneAndCancelOrATapOutsideClosesTheAskUnsent() {
        local.backend.signIn("anna@example.com")
        // Only the locally saved user loses its email; the backend record still has it.
        RepositoryProvider.instance.saveUser(RepositoryProvider.instance.user().copy(email = null))
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.miExportData)!!.performClick()
        val action = Robolectric.buildActivity(PrivacyActionActivity::class.java, shadowOf(privacy).nextStartedActivityForResult.intent).setup().get()

        // Both closings reuse the same action screen, so OK must bring the prompt back each time.
        for (close in listOf(R.id.btnNegative, R.id.clPopupExterior)) {
            action.findViewById<View>(R.id.btnOk)!!.performClick()
            val popup = shadowOf(action.application).latestPopupWindow
            assertTrue(popup.isShowing)
            val params = popup.contentView.rootView.layoutParams as WindowManager.LayoutParams
            // Masking keeps only the dim flag, so other window flags cannot change the result.
            assertEquals(WindowManager.LayoutParams.FLAG_DIM_BEHIND, params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            popup.contentView.findViewById<View>(close)!!.performClick()
            assertFalse(popup.isShowing)
        }
        assertTrue(local.backend.dataExports.isEmpty())
        assertFalse(action.isFinishing)
    }
}
