package consent

import androidx.fragment.app.DialogFragment

/**
 * The tracking opt-in dialog that BackKeyListener's back kind declines and closes. No screen shows
 * it, and its consent model keeps nothing of its own.
 */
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
