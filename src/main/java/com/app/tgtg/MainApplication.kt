package com.app.tgtg

import androidx.work.Configuration
import app.bootstrap.BaseApplication
import app.database.LocalStore
import app.items.ItemCache
import app.prefs.AppPreferences
import com.braze.BrazeActivityLifecycleCallbackListener

/**
 * The application: BaseApplication builds the app component and injects [workerFactory], which
 * WorkManager then builds the app's workers with.
 */
class MainApplication : BaseApplication(), Configuration.Provider {
    @JvmField
    var workerFactory: androidx.hilt.work.HiltWorkerFactory? = null

    /** The preference files are opened first, so everything the start builds can read them. */
    override fun onCreate() {
        AppPreferences.appPrefs = getSharedPreferences("appsettings", MODE_PRIVATE)
        AppPreferences.userPrefs = getSharedPreferences("usersettings", MODE_PRIVATE)
        AppPreferences.settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE)
        super.onCreate()
        LocalStore.instance = LocalStore()
        ItemCache.instance = ItemCache()
        // In-app messages from the messaging SDK show over the resumed activity.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory!!).build()
}
