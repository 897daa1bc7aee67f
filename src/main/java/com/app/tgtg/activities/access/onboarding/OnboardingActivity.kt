package com.app.tgtg.activities.access.onboarding

import android.os.Bundle
import app.main.HiltBaseActivity
import app.onboarding.OnboardingFragment
import onboarding.OnboardingActivityInjector

/**
 * The how-it-works screen: hosts OnboardingFragment, which closes the screen when its pages end.
 */
class OnboardingActivity : HiltBaseActivity() {

    init {
        // HiltBaseActivity's own listener injects SplashActivity only: this screen marks itself
        // injected before that listener runs and is injected through its own injector instead.
        injected = true
        addOnContextAvailableListener {
            (generatedComponent() as OnboardingActivityInjector).injectOnboardingActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OnboardingFragment())
                .commit()
        }
    }
}
