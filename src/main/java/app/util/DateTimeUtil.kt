package app.util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Time as the app compares it with token expiries.
 */
object DateTimeUtil {
    fun currentUtcMillis(): Long = System.currentTimeMillis()

    /** An ISO-8601 instant (as the backend sends pickup times) as this device shows a time of day. */
    @JvmStatic
    fun formatEndTime(context: Context, time: String): String =
        DateFormat.getTimeFormat(context).format(Date(java.time.Instant.parse(time).toEpochMilli()))

    /** Milliseconds from now until the ISO-8601 instant [time]; 0 for no time. */
    fun millisUntil(time: String?): Long = time?.let { java.time.Instant.parse(it).toEpochMilli() - currentUtcMillis() } ?: 0L
}
