package com.app.tgtg

import android.provider.Settings
import app.api.ServerHolder
import app.prefs.AppPreferences
import backend.Backend
import com.app.tgtg.model.remote.Server
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Brings up the backend stand-in around a test and points the app's server setting at it, as the
 * debug server popup would. Robolectric's device has no ANDROID_ID, which every device has: it
 * gets one here.
 */
class LocalBackend : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = start()
    }

    override fun after() = backend.stop()

    companion object {
        @JvmStatic
        fun start(): Backend {
            val backend = Backend()
            val url = backend.start()
            AppPreferences.appPrefs.edit().putString("currentServer", Server("Local", url, false).toJson()).commit()
            ServerHolder.instance = null
            ServerHolder.currentServer = null
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
            return backend
        }
    }
}
