/*
 * Checks that remote config values reach tracked events only with tracking consent. A shared
 * helper launches the app with the given server values and waits until they are active. It then
 * tracks a favorites-screen event and returns that event's payload as the backend received it.
 */
package app.config

import app.prefs.AppPreferences
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import com.app.tgtg.idleUntil
import com.app.tgtg.model.local.TrackingSettings
import com.app.tgtg.signIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @get:Rule
    val local = LocalBackend()

    /**
     * Signs in with tracking allowed, starts the app with these server values and the given consent,
     * then returns the payload of the next event tracked.
     */
    private fun startAndTrack(allowed: Boolean, variant: String): Map<String, String> {
        // Tracking is allowed for the sign-in itself; the setting after it replaces that with the
        // consent under test.
        AppPreferences.setTrackingSettings(TrackingSettings(true, true, false, 1L, 1L))
        local.backend.signIn("anna@example.com")
        AppPreferences.setTrackingSettings(TrackingSettings(true, allowed, false, 1L, 1L))
        di.b_2.SERVER["Discover_Experiment"] = variant
        di.b_2.SERVER["Polish_Payment_Method"] = "blik"
        Launcher.launch()
        // Waits until the config reads back the server's variant, so what follows runs with the
        // fetched values active.
        idleUntil { RemoteConfigHolder.remoteConfig.getString("Discover_Experiment") == variant }
        // Activation ends on the config's executor, which then posts the forwarding to the main thread.
        RemoteConfigHolder.remoteConfig.c.submit {}.get()
        // Runs the forwarding that was posted to the main thread before the event is tracked.
        ShadowLooper.idleMainLooper()
        Analytics.trackEvent(AnalyticsScreen.SCREEN_FAVORITES)
        var payload: JsonObject? = null
        // The event may land in any upload batch, so the events of all batches are flattened and
        // searched for the first favorites-screen one.
        idleUntil {
            payload = local.backend.trackingEvents.flatMap { it["events"]?.jsonArray.orEmpty() }.map { it.jsonObject }
                .firstOrNull { it["eventName"]?.jsonPrimitive?.content == "SCREEN_FAVORITES" }?.get("payload")?.jsonObject
            payload != null
        }
        return payload!!.mapValues { it.value.jsonPrimitive.content }
    }

    @Test
    fun startFetchesActivatesAndForwardsTheConfigWhenTrackingIsAllowed() {
        val payload = startAndTrack(true, "variant_b")

        assertEquals("variant_b", payload["Discover_Experiment"])
        // The server sent "blik" but the payload must hold "BLIK", so the forwarded value is
        // upper-cased on the way.
        assertEquals("BLIK", payload["Polish_Payment_Method"])
        // A key the server never set is still forwarded, as an empty string.
        assertEquals("", payload["Switch_Menu_Icon"])
    }

    @Test
    fun configIsActivatedButNotForwardedWithoutTrackingConsent() {
        val payload = startAndTrack(false, "variant_c")

        // Only inequality is checked: the config is active, but without consent the variant must
        // not reach the payload.
        assertNotEquals("variant_c", payload["Discover_Experiment"])
    }
}
