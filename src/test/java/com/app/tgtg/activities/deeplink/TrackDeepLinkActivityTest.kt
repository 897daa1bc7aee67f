/*
 * Tests the activity that resolves a tracking link: it is started with the link as its Intent
 * data, and a MockWebServer answers the link. open sets up the activity and idles until it has
 * started something, so each test checks the single next Intent. A redirect's Location is opened
 * as ACTION_VIEW. A 200 with no redirect, or an unreachable host, leads to the splash screen on a
 * cleared task, and the activity finishes.
 */
package com.app.tgtg.activities.deeplink

import android.content.Intent
import android.net.Uri
import com.app.tgtg.activities.SplashActivity
import com.app.tgtg.idleUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackDeepLinkActivityTest {
    /** The link tracker: answers the tracking link with where it leads, or with nothing. */
    private val tracker = MockWebServer()

    @After
    fun stop() = tracker.shutdown()

    private fun open(link: String): TrackDeepLinkActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackDeepLinkActivity::class.java).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(TrackDeepLinkActivity::class.java, intent).setup().get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return activity
    }

    @Test
    fun aTrackingLinkOpensWhereItRedirectsTo() {
        // Only one response is queued per test, and every request after it would wait on the
        // server.
        tracker.enqueue(MockResponse().setResponseCode(302).addHeader("Location", "https://example.com/store/42"))

        val activity = open(tracker.url("/click/abc").toString())

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/store/42", opened.dataString)
        assertEquals("/click/abc", tracker.takeRequest().path)
    }

    @Test
    fun aLinkWithoutRedirectOrUnreachableGoesToTheSplashScreen() {
        tracker.enqueue(MockResponse().setResponseCode(200))
        // Covers two failing cases with one queued response. The second link targets port 1 on
        // localhost, which is expected to refuse the connection.
        for (link in listOf(tracker.url("/click/none").toString(), "http://localhost:1/click")) {
            val activity = open(link)

            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, opened.component!!.className)
            // Bitwise test that FLAG_ACTIVITY_CLEAR_TASK is among the Intent's flags.
            assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(activity.isFinishing)
        }
    }
}
