package com.app.tgtg

import androidx.work.Configuration
import app.bootstrap.BaseApplication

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

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory!!).build()
}
