// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.access.onboarding

import androidx.appcompat.app.AppCompatActivity

class OnboardingActivity : AppCompatActivity()
