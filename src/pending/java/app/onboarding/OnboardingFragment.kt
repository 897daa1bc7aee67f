// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.onboarding

import androidx.fragment.app.Fragment
import app.analytics2.Analytics
import app.database.LocationManager

class OnboardingFragment : Fragment() {
    @JvmField
    var locationManager: LocationManager? = null

    @JvmField
    var eventTrackingManager: Analytics? = null
}
