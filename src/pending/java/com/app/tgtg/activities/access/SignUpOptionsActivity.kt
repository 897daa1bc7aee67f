// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.access

import androidx.appcompat.app.AppCompatActivity
import app.analytics2.Analytics
import app.database.LocationManager

class SignUpOptionsActivity : AppCompatActivity() {
    @JvmField
    var locationManager: LocationManager? = null

    @JvmField
    var analytics: Analytics? = null
}
