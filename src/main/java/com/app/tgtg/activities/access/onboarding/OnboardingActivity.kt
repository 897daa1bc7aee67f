package com.app.tgtg.activities.access.onboarding

import android.os.Bundle
import app.main.HiltBaseActivity
import app.onboarding.OnboardingFragment

/**
 * The how-it-works screen: hosts OnboardingFragment, which closes the screen when its pages end.
 */
class OnboardingActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OnboardingFragment())
                .commit()
        }
    }
}
