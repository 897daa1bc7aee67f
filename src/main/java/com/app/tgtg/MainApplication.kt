package com.app.tgtg

import androidx.work.Configuration
import app.bootstrap.BaseApplication
import app.database.LocalStore
import app.items.ItemCache
import app.prefs.AppPreferences

/**
 * The application: BaseApplication builds the app component and injects [workerFactory], which
 * WorkManager then builds the app's workers with.
 */
class MainApplication : BaseApplication(), Configuration.Provider {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var workerFactory: h1.a? = null

    override fun onCreate() {
        super.onCreate()
        AppPreferences.settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE)
        AppPreferences.userPrefs = getSharedPreferences("user", MODE_PRIVATE)
        AppPreferences.appPrefs = getSharedPreferences("app", MODE_PRIVATE)
        LocalStore.instance = LocalStore()
        ItemCache.instance = ItemCache()
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory!!).build()
}
