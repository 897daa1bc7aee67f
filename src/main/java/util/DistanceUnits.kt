package util

import java.util.Locale

/**
 * The app's own unit helpers.
 */
object DistanceUnits {
    /** Whether distances are in miles: in the countries that measure roads in miles. */
    @JvmStatic
    fun usesMiles(): Boolean = Locale.getDefault().country in setOf("US", "GB", "LR", "MM")
}
