package app.util

/**
 * Time as the app compares it with token expiries.
 */
object DateTimeUtil {
    fun currentUtcMillis(): Long = System.currentTimeMillis()
}
