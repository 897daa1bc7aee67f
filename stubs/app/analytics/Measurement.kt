// Stand-in for the Play services measurement library's internals (not served) that the library
// pieces merged into app/analytics name: its runtime, preferences, config flags, session and ad
// exposure tracking, with only the members those pieces use. Nothing in the app starts measurement.
package app.analytics

import android.util.Log

/** Supplies one value on demand. */
interface ValueSource {
    fun get(): Any?
}

/** One measurement setting, read through [MeasurementConfig]. */
class ConfigFlag(@JvmField val name: String, @JvmField val default: Long)

object ConfigKeys {
    @JvmField
    val BASE_FLAG = ConfigFlag("base", 0)

    /** How long a recorded deep link counts, in milliseconds. */
    @JvmField
    val DEEP_LINK_EXPIRY = ConfigFlag("deep_link_expiry", 30 * 60 * 1000L)
}

class MeasurementConfig {
    private val values = HashMap<String, Long>()

    /** The flag's value for the app [appId] (null: every app), else its default. */
    fun getLong(appId: String?, flag: ConfigFlag): Long = values[flag.name] ?: flag.default
}

/** The wall clock. */
class DefaultClock

class LongPreference {
    private var value = 0L
    fun get(): Long = value
    fun set(value: Long) { this.value = value }
}

class StringPreference {
    private var value: String? = null
    fun get(): String? = value
    fun set(value: String?) { this.value = value }
}

class MeasurementPreferences {
    @JvmField val deepLink = StringPreference()
    @JvmField val deepLinkTimestamp = LongPreference()
}

/** Runs measurement's work on one worker thread. */
class Scheduler {
    @Volatile
    var worker: Thread? = null

    fun checkOnWorkerThread() = check(worker == null || Thread.currentThread() == worker) { "Call expected from worker thread" }
}

class AnalyticsRuntime {
    @JvmField val config = MeasurementConfig()
    @JvmField val clock: Any = DefaultClock()
    private val scheduler = Scheduler()
    private val preferences = MeasurementPreferences()
    @Volatile var blocked = false

    fun scheduler() = scheduler
    fun preferences() = preferences
    fun isBlocked() = blocked
}

/** The screen an exposure was seen on. */
class ExposureContext(@JvmField val screen: String?)

class ContextTracker {
    private var current: ExposureContext? = null

    fun current(create: Boolean): ExposureContext? {
        if (current == null && create) current = ExposureContext(null)
        return current
    }
}

class LogLevel(private val tag: String) {
    fun log(message: String) { Log.e(tag, message) }
    fun logWithValue(message: String, value: Any?) { Log.e(tag, "$message: $value") }
}

class MeasurementLogger {
    @JvmField val error = LogLevel("Measurement")
}

/** Ends engagement tracking of a session at a time. */
class EngagementTracker {
    var endedAt = 0L
    fun end(time: Long) { endedAt = time }
}

class MeasurementHost {
    private val contexts = ContextTracker()
    private val logger = MeasurementLogger()
    private val tracker = EngagementTracker()

    fun contexts() = contexts
    fun logger() = logger
    fun tracker() = tracker
}

class SessionState(@JvmField val host: MeasurementHost) {
    @JvmField var current: Any? = null
    @JvmField var last: Any? = null
}

/** Counts open ad exposures per ad unit and logs how long each was seen. */
class AdExposureTracker(@JvmField val host: MeasurementHost) {
    @JvmField val unitExposureCounts = HashMap<String, Int>()
    @JvmField val unitExposureStarts = HashMap<String, Long>()
    @JvmField var firstExposureTime = 0L
    private val scheduler = Scheduler()

    fun checkOnWorkerThread() = scheduler.checkOnWorkerThread()

    fun logUnitExposure(adUnitId: String, millis: Long, context: ExposureContext?) {
        Log.i("Measurement", "ad unit $adUnitId exposed ${millis}ms on ${context?.screen}")
    }

    fun logExposure(millis: Long, context: ExposureContext?) {
        Log.i("Measurement", "ads exposed ${millis}ms on ${context?.screen}")
    }
}
