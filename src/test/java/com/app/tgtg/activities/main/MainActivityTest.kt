/*
 * Robolectric tests of the main screen, started the way the app starts. The start helper signs in,
 * runs the Launcher and builds MainActivity from the intent it started. The tests check the first
 * fragment, tab switching and back, and that resuming does not send the push token again. The
 * shown helper reads whichever fragment sits in the content frame.
 */
package com.app.tgtg.activities.main

import android.os.Looper
import android.view.View
import app.favorites.view.FavoritesFragment
import app.menu.DiscoverFragment
import app.menu.MoreStuffFragment
import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.signIn
import messaging.PushMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val local = LocalBackend()

    /** Signs in and starts the app as the launcher does, following the splash to the main screen. */
    private fun start(): ActivityController<MainActivity> {
        local.backend.signIn("anna@example.com")
        // The next started intent is what the launch hands on, so the main screen gets the same
        // extras it would get on a real start.
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    /** Runs the main thread's work until done or until the given real time has passed. */
    private fun idleUntil(millis: Long, done: () -> Boolean) {
        // Real time bounds the loop, while each pass advances the looper by ten milliseconds of
        // scheduled time. For example, 5000 allows about five seconds. It returns without failing
        // on timeout, so callers assert afterwards.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    @Test
    fun signedInStartOpensTheMainScreenOnDiscover() {
        val main = start().get()

        assertTrue(shown(main) is DiscoverFragment)
    }

    @Test
    fun bottomTabsSwitchScreensAndBackReturnsToDiscover() {
        val main = start().get()

        main.findViewById<View>(R.id.navigation_favorites)!!.performClick()
        // The looper is idled after each click, so the fragment transaction has run before shown
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is FavoritesFragment)
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is MoreStuffFragment)

        // Back from another tab returns to Discover. A second back, from Discover, finishes the
        // activity.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is DiscoverFragment)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushTokenIsRegisteredOnceWhenItChanged() {
        val controller = start()
        val userId = local.backend.userId("anna@example.com")!!
        idleUntil(5000) { AppPreferences.getPushToken().isNotEmpty() }

        // Pausing and resuming gives the screen a second chance to register the token.
        controller.pause().resume()
        // A second registration, were one sent, would have time to arrive.
        idleUntil(1000) { local.backend.pushTokens[userId]!!.size > 1 }

        // The list must hold exactly one token; a duplicate registration would make it longer. The
        // !! fails the test if no token was registered at all.
        assertEquals(listOf(PushMessaging.token), local.backend.pushTokens[userId])
    }
}
