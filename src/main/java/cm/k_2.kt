package cm

import java.util.Locale

/**
 * The app's own unit helpers, kept under this name.
 */
object k_2 {
    /** Whether distances are in miles: in the countries that measure roads in miles. */
    @JvmStatic
    fun s(): Boolean = Locale.getDefault().country in setOf("US", "GB", "LR", "MM")
}
