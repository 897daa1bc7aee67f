/*
 * Records a HEARTBEAT tracking event for the logged-in user, normally once per local calendar day.
 * beat() compares the timestamp stored under "heartbeat" with today and writes the current time
 * before sending. It then launches a coroutine that builds the request and posts it through the
 * shared ServerHolder. A 401 triggers one token refresh and one retry. Any failure restores the
 * earlier timestamp, so a later beat() call on the same day can try again.
 */
package app.analytics

import android.text.format.DateUtils
import android.util.Log
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import app.util.TokenUtil
import app.util.TrackingUtil
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import app.util.Helpers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object HeartbeatManager : CoroutineScope {

    /**
     * Parent of every heartbeat coroutine; combined with Dispatchers.Main below, launch starts its
     * block on the main thread.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    fun beat() {
        // The default of 0 is never today, so a first call goes ahead whenever the user is logged
        // in.
        if (!DateUtils.isToday(AppPreferences.appPrefs.getLong("heartbeat", 0))
            && RepositoryProvider.instance.isLoggedIn()
        ) {
            // save old value so we can rollback in case of issues when sending
            val oldLong = AppPreferences.appPrefs.getLong("heartbeat", 0)
            // Writing the timestamp before the send means a second beat() made while this one is
            // in flight sees today and skips.
            AppPreferences.appPrefs.edit().putLong("heartbeat", System.currentTimeMillis()).apply()
            launch {
                try {
                    Log.d("HearbeatManager", "Heartbeat trying...")
                    val request = TrackingEventsRequest(
                        RepositoryProvider.instance.user().userId,
                        arrayListOf<TrackingEventRequest>(
                            TrackingEventRequest(
                                "HEARTBEAT",
                                null,
                                TrackingUtil.defaultItems(),
                                TrackingUtil.defaultPayload()
                            )
                        )
                    )
                    TokenUtil.validateToken()
                    try {
                        // The shared ServerHolder is created here if absent, both before the first
                        // attempt and before the retry.
                        if (ServerHolder.instance == null) {
                            ServerHolder.instance = ServerHolder(true, true)
                        }
                        ServerHolder.instance!!.apiService.trackEvents(request)
                    } catch (e: Exception) {
                        // on 401 refresh the token and retry once
                        if (Helpers.isHttpError(e, 401)) {
                            // There is only one retry: if the refresh fails or the retried call
                            // throws, the error reaches the outer catch.
                            if (TokenUtil.refreshToken()) {
                                if (ServerHolder.instance == null) {
                                    ServerHolder.instance = ServerHolder(true, true)
                                }
                                ServerHolder.instance!!.apiService.trackEvents(request)
                            } else {
                                throw e
                            }
                        } else {
                            throw e
                        }
                    }
                    Log.d("HearbeatManager", "Heartbeat sent...")
                } catch (e: Throwable) {
                    // Rollback in case the API call wasn't successful
                    AppPreferences.appPrefs.edit().putLong("heartbeat", oldLong).apply()
                    Log.e("HearbeatManager", "Heartbeat not sent...", e)
                }
            }
        } else {
            Log.d("HearbeatManager", "Heartbeat already sent today")
        }
    }
}
