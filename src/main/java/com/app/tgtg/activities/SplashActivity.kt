package com.app.tgtg.activities

import android.content.Intent
import android.os.Bundle
import app.config.RemoteConfigHolder
import app.database.RepositoryProvider
import app.main.HiltBaseActivity
import app.obnedor.callbacks.CallbackAdapter
import app.obnedor.callbacks.ResultHandler
import com.app.tgtg.R
import com.app.tgtg.activities.access.landing.LandingActivity
import com.app.tgtg.activities.main.MainActivity

/**
 * The app's first screen, started from the launcher: fetches the remote config and checks for an
 * in-app update, then goes on to the main screen when a user is signed in, otherwise to the landing
 * screen.
 */
class SplashActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        RemoteConfigHolder.fetchRemoteConfig()
        updateManager = rf.b_2(this)
        val next = if (RepositoryProvider.instance.isLoggedIn()) MainActivity::class.java else LandingActivity::class.java
        // An available update is offered first (request 1268); else the next screen opens and this one finishes.
        updateManager.getAppUpdateInfo().e(ResultHandler(this, Intent(this, next), 1))
    }

    /** An immediate update already under way is taken up again. */
    override fun onResume() {
        super.onResume()
        updateManager.getAppUpdateInfo().e(CallbackAdapter(this, 2))
    }
}
