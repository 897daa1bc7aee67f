package app.analytics

import app.api.ServerHolder
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's tracker: screens and events go to the tracking endpoint, as the signed-in user, while
 * the user allows basic data collection.
 */
object Analytics : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    private var userId: String? = null
    private var trackingAllowed = true
    private val properties = HashMap<String, String>()

    fun setUser(user: UserData) {
        userId = user.userId
    }

    fun updateUserTracking(user: UserData, settings: UserSettings) {
        setUser(user)
        trackingAllowed = user.allowBasicDataCollection != false
        properties["emailVerified"] = settings.userEmailVerified.toString()
    }

    fun setPushEnabled(enabled: Boolean) {
        properties["pushEnabled"] = enabled.toString()
    }

    fun setMarketingConsent(enabled: Boolean) {
        properties["marketingConsent"] = enabled.toString()
    }

    /** A property of the user's, sent with each later event. */
    fun setUserProperty(key: String, value: String) {
        properties[key] = value
    }

    fun log(screen: AnalyticsScreen) = send(TrackingEventRequest(screen.name, payload = HashMap(properties)))

    fun trackScreen(screen: AnalyticsScreen) = log(screen)

    /** The screen, with one property of how it was reached. */
    fun trackScreen(screen: AnalyticsScreen, key: String, value: String) =
        trackEventWithProperties(screen, mapOf(key to value))

    /** [trackScreen] with a value of any kind, sent as its text. */
    fun logScreenProperty(screen: AnalyticsScreen, key: String, value: Any) = trackScreen(screen, key, value.toString())

    /** The event, with its properties as text beside the user's. */
    fun trackEventWithProperties(event: AnalyticsScreen, properties: Map<String, Any?>) {
        val payload = HashMap(this.properties)
        properties.forEach { (key, value) -> payload[key] = value.toString() }
        send(TrackingEventRequest(event.name, payload = payload))
    }

    fun trackEvent(event: AnalyticsScreen) = log(event)

    fun trackEvent(event: AnalyticsScreen, key: String, value: String) =
        trackEventWithProperties(event, mapOf(key to value))

    fun trackEventWithProperty(event: AnalyticsScreen, key: String, value: String) = trackEvent(event, key, value)

    private fun send(event: TrackingEventRequest) {
        if (!trackingAllowed) return
        val request = TrackingEventsRequest(userId, listOf(event))
        launch {
            try {
                ServerHolder.api().trackEvents(request)
            } catch (e: Exception) {
                // Tracking never gets in the way of what the user does.
            }
        }
    }
}
