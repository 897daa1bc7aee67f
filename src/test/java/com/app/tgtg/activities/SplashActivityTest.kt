/*
 * Launches the splash screen with and without a signed-in session and checks where it routes. A
 * fresh install goes to the landing screen and the splash finishes; a signed-in user goes to the
 * main screen.
 */
package com.app.tgtg.activities

import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.activities.access.landing.LandingActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.signIn
import landing.LandingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun freshInstallStartsOnTheLandingScreen() {
        val splash = Launcher.launch()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Builds the landing screen from the intent the splash sent; single() fails unless exactly
        // one fragment is attached.
        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
        assertTrue(landing.supportFragmentManager.fragments.single() is LandingFragment)
    }

    @Test
    fun signedInUserGoesToTheMainScreen() {
        // The session must exist before the launch, because the splash picks its route as it
        // starts.
        val backend = LocalBackend.start()
        backend.signIn("anna@example.com")

        val splash = Launcher.launch()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        backend.stop()
    }
}
