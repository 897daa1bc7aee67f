/*
 * Launches the splash screen while an app update is reported and checks that it offers the update
 * before going on. It starts the update request, opens the store page and stays open.
 */
package com.app.tgtg.activities

import android.net.Uri
import com.app.tgtg.Launcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    /**
     * Sets availableVersionCode back to 0 so this test's value does not carry into later tests.
     */
    @After
    fun storeOffersNothing() {
        rf.b_2.availableVersionCode = 0
    }

    @Test
    fun startOffersAnAvailableUpdateBeforeGoingOn() {
        // Long.MAX_VALUE exceeds any version code, so the update counts as available.
        rf.b_2.availableVersionCode = Long.MAX_VALUE

        val splash = Launcher.launch()

        assertEquals(1268, shadowOf(splash).lastIntentSenderRequest.requestCode)
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=" + splash.packageName), store.data)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }
}
