package app.database

import com.app.tgtg.model.remote.AppSettings

/**
 * Caches the app settings the server sent last, for the process's lifetime.
 */
class LocalStore {
    private var appSettings: AppSettings? = null

    fun setAppSettings(settings: AppSettings) {
        appSettings = settings
    }

    /** The cached settings; empty ones until the server has sent some. */
    fun cachedSettings(): AppSettings = appSettings ?: AppSettings()

    companion object {
        @JvmField
        var instance: LocalStore? = null
    }
}
