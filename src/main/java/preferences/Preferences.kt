/*
 * Writes a boolean preference with a single asynchronous apply.
 */
package preferences

import android.content.SharedPreferences

fun SharedPreferences.writeBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
