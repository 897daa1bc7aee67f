package com.app.tgtg.activities.access

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import app.analytics2.Analytics
import app.database.LocationManager
import app.main.HiltBaseActivity
import com.app.tgtg.R
import com.braintreepayments.api.b0_2
import signin.ThirdPartySignIn

/**
 * The ways to sign in: by e-mail (EmailAccessActivity) or with a third-party account.
 */
class SignUpOptionsActivity : HiltBaseActivity() {
    @JvmField
    var locationManager: LocationManager? = null

    @JvmField
    var analytics: Analytics? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.sign_up_options)

        b0_2.j(findViewById<Button>(R.id.btnEmail)) {
            startActivity(Intent(this, EmailAccessActivity::class.java))
        }
        b0_2.j(findViewById<Button>(R.id.btnGoogle)) {
            signInWith(ThirdPartySignIn.Provider.GOOGLE)
        }
        b0_2.j(findViewById<Button>(R.id.btnFacebook)) {
            signInWith(ThirdPartySignIn.Provider.FACEBOOK)
        }
    }

    private fun signInWith(provider: ThirdPartySignIn.Provider) {
        if (!ThirdPartySignIn.signIn(this, provider)) {
            Toast.makeText(this, R.string.signup_options_third_party_failed, Toast.LENGTH_LONG).show()
        }
    }
}
