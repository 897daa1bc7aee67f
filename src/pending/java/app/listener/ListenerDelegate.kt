// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.listener

import androidx.fragment.app.Fragment
import app.analytics2.Analytics

class ListenerDelegate : Fragment() {
    @JvmField
    var analytics: Analytics? = null
}
