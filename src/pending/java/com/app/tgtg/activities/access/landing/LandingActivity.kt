// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.access.landing

import androidx.appcompat.app.AppCompatActivity
import app.database.LocationManager

class LandingActivity : AppCompatActivity() {
    @JvmField
    var locationManager: LocationManager? = null
}
