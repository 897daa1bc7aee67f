/*
 * Shows the sign-up options layout. Tapping the e-mail button opens EmailAccessActivity; neither
 * field is read in this code.
 */
package com.app.tgtg.activities.access

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.analytics.Analytics
import app.database.LocationManager
import app.main.HiltBaseActivity
import com.app.tgtg.R
import app.util.Helpers

/**
 * The way to sign in: by e-mail (EmailAccessActivity).
 */
class SignUpOptionsActivity : HiltBaseActivity() {
    @JvmField
    var locationManager: LocationManager? = null

    @JvmField
    var analytics: Analytics? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.sign_up_options)

        // Each tap starts a new EmailAccessActivity. This screen stays on the back stack, so back
        // returns here.
        Helpers.onClick(findViewById<Button>(R.id.btnEmail)) {
            startActivity(Intent(this, EmailAccessActivity::class.java))
        }
    }
}
