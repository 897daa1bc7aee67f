/*
 * Mirrors one SharedPreferences key as LiveData. Subclasses say how to read the key, and the base
 * class reads it whenever observation starts and again whenever that key changes. It listens only
 * while the LiveData has active observers.
 */
package util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/** The value stored under a key of the preferences, kept current while it is observed. */
abstract class PreferenceLiveData<T>(val preferences: SharedPreferences, val key: String, val default: T) : LiveData<T>() {
    /**
     * Changes to other keys of the same preferences are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) value = read()
    }

    abstract fun read(): T

    override fun onActive() {
        // Read again on activation, because changes made while unobserved were not heard.
        value = read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() = preferences.unregisterOnSharedPreferenceChangeListener(listener)
}

class StringPreferenceLiveData(preferences: SharedPreferences, key: String, default: String) :
    PreferenceLiveData<String>(preferences, key, default) {
    /**
     * A null stored string falls back to the default, so observers never see null.
     */
    override fun read(): String = preferences.getString(key, default) ?: default
}

class LongPreferenceLiveData(preferences: SharedPreferences, key: String, default: Long) :
    PreferenceLiveData<Long>(preferences, key, default) {
    override fun read(): Long = preferences.getLong(key, default)
}
