package com.app.tgtg.activities

import android.content.Intent
import android.os.Bundle
import app.config.ErrorHandler
import app.database.RepositoryProvider
import app.main.HiltBaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.access.landing.LandingActivity
import com.app.tgtg.activities.main.MainActivity

/**
 * The app's first screen, started from the launcher: fetches the remote config, then goes on to the
 * main screen when a user is signed in, otherwise to the landing screen.
 */
class SplashActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        ErrorHandler.fetchRemoteConfig()
        updateManager = rf.b_2(this)
        val next = if (RepositoryProvider.instance.isLoggedIn()) MainActivity::class.java else LandingActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
