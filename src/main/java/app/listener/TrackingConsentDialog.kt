package app.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.checkout.callbacks.HiltBottomSheetFragment
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import details.DetailFragmentInjector
import landing.ClickHandler

/**
 * The tracking consent dialog ("Cookies Fragment"): the user accepts all tracking or keeps only
 * the technically necessary; either answer is stored and sent, then onFinished runs.
 */
class TrackingConsentDialog(
    val onFinished: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
) : HiltBottomSheetFragment() {
    @JvmField
    var analytics: Analytics? = null

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as DetailFragmentInjector).injectTrackingConsentDialog(this)
        }
    }

    /** Shared with the host activity, so a submission outlives this dialog. */
    fun getConsentViewModel(): TrackingConsentViewModel =
        ViewModelProvider(requireActivity()).get(TrackingConsentViewModel::class.java)

    /** The consent is answered: the screen that asked for it goes on. */
    fun onConsentHandled() {
        onFinished?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cookie_consent_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnAccept)!!.setOnClickListener { acceptAll() }
        view.findViewById<View>(R.id.btnDecline)!!.setOnClickListener(ClickHandler(this, 9))
    }

    /** Accepting turns all tracking on; otherwise the same steps as declining (ClickHandler kind 9). */
    private fun acceptAll() {
        val viewModel = getConsentViewModel()
        viewModel.setTrackingEnabled(true)
        viewModel.setConsentAnswered(true)
        viewModel.applyConsent()
        viewModel.storeConsent()
        if (viewModel.hasPendingChanges()) {
            viewModel.submitChanges()
        }
        onConsentHandled()
        Analytics.trackEvent(AnalyticsScreen.ACTION_TRACKING_OPTIN, "Opt_In", "Everything")
        onDismiss?.invoke()
        dismiss()
    }
}
