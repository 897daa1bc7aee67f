package update

import androidx.fragment.app.Fragment

/**
 * A screen part that offers a flexible in-app update: with one available, CallbackAdapter's last
 * kind registers it with [appUpdateManager] and starts the update flow (request 1269).
 */
class UpdateCheckFragment : Fragment() {
    lateinit var appUpdateManager: rf.b_2
}
