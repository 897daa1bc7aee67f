/*
 * Shows a short toast saying the profile has no unlocked stores; any context will do.
 */
package util

import android.content.Context
import com.app.tgtg.R

/** The profile's short messages. */
object Toast {
    fun showUnlockedStoresEmpty(context: Context) =
        android.widget.Toast.makeText(context, R.string.profile_unlocked_stores_empty, android.widget.Toast.LENGTH_SHORT).show()
}
