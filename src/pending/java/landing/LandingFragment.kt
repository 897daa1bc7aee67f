// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package landing

import androidx.fragment.app.Fragment
import app.analytics2.Analytics

class LandingFragment : Fragment() {
    @JvmField
    var eventTracker: Analytics? = null
}
