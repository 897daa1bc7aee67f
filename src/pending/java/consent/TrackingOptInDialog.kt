// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/BackKeyListener compiles against.
package consent

import androidx.fragment.app.DialogFragment

class TrackingOptInDialog : DialogFragment() {
    @JvmField
    var onDismissed: (() -> Unit)? = null
    val viewModel = ConsentModel()

    fun notifyClosed() {}

    class ConsentModel {
        fun setTrackingAllowed(allowed: Boolean) {}
        fun setDismissedByBack(byBack: Boolean) {}
        fun persistConsent() {}
        fun updateTrackers() {}
        fun hasPendingRequest() = false
        fun clearPendingRequest() {}
    }
}
