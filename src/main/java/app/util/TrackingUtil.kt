package app.util

import android.os.Build

/**
 * What every tracking event carries besides its own data.
 */
object TrackingUtil {
    fun defaultItems(): List<String> = emptyList()

    fun defaultPayload(): Map<String, String> = mapOf(
        "platform" to "ANDROID",
        "osVersion" to Build.VERSION.RELEASE,
        "apiLevel" to Build.VERSION.SDK_INT.toString(),
    )
}
