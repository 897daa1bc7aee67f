package storage

import android.content.SharedPreferences

/** Writes the user's own settings, whose keys start with the user's id. */
object PrefsWriter {
    @JvmStatic
    fun putUserString(userId: String?, key: String, editor: SharedPreferences.Editor, value: String?) {
        editor.putString(userId + key, value).apply()
    }
}
