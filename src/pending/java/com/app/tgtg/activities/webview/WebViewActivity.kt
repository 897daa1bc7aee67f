// Placeholder until the issue that owns it: the plainest form that app.onboarding.ScreenClickListener compiles against.
package com.app.tgtg.activities.webview

import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity()
