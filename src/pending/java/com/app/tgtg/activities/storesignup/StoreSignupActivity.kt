// Placeholder until the issue that owns it: the plainest form that app.onboarding.ScreenClickListener compiles against.
package com.app.tgtg.activities.storesignup

import androidx.appcompat.app.AppCompatActivity

class StoreSignupActivity : AppCompatActivity()
