package com.app.tgtg.activities

import android.os.Bundle
import app.main.HiltBaseActivity
import com.app.tgtg.R

/**
 * The app's first screen, started from the launcher.
 */
class SplashActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
    }
}
