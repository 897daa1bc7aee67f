package util

import android.content.Context
import app.util.DateTimeUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/** Pickup times (ISO instants from the backend) as the rows show them, in the device's zone. */
object PickupTimeFormatter {
    private fun day(time: String) = Instant.parse(time).atZone(ZoneId.systemDefault()).toLocalDate()

    fun isToday(time: String) = day(time) == LocalDate.now()

    fun isTomorrow(time: String) = day(time) == LocalDate.now().plusDays(1)

    /** Whether [time] has passed; false when there is none. */
    fun isPast(time: String?) = time != null && Instant.parse(time).isBefore(Instant.now())

    fun parseDate(time: String?): Date? = time?.let { Date.from(Instant.parse(it)) }

    /** "15 Dec"; empty for no date. */
    fun formatDate(date: Date?): String = date?.let { SimpleDateFormat("d MMM", Locale.getDefault()).format(it) } ?: ""

    /** "17:00"; empty for no time. */
    fun formatTime(date: Date?): String = date?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: ""

    /** The day of [time], as [formatDate] gives it. */
    fun formatDate(context: Context, time: String?) = formatDate(parseDate(time))

    /** The time of day of [time] in the device's format, e.g. "17:00"; empty for no time. */
    fun formatClock(context: Context, time: String?) = time?.let { DateTimeUtil.formatEndTime(context, it) } ?: ""

    /** The day and time of [time], e.g. "15 Dec 17:00". */
    fun formatTime(context: Context, time: String?) = formatDate(context, time) + " " + formatClock(context, time)

    /** "17:00 - 18:00". */
    fun formatPickupTime(context: Context, interval: PickupInterval): String {
        val clock = SimpleDateFormat("HH:mm", Locale.getDefault())
        return clock.format(parseDate(interval.intervalStart)!!) + " - " + clock.format(parseDate(interval.intervalEnd)!!)
    }

    /** The day and times of the interval, or the closed label when the item has none today. */
    fun formatPickupInterval(context: Context, interval: PickupInterval, state: ItemState?, withDay: Boolean): String {
        if (state == ItemState.INACTIVE_TODAY || interval.intervalStart == null || interval.intervalEnd == null) {
            return context.getString(R.string.store_item_label_closed)
        }
        val times = formatPickupTime(context, interval)
        return if (withDay) formatDate(parseDate(interval.intervalStart)) + " " + times else times
    }
}
