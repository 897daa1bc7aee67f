/*
 * Routes a view click to one of several unrelated screen actions chosen by the integer type given
 * at construction, with target holding the object that action runs on. Each branch casts target to
 * the class it expects, so the caller must pair type and target correctly or the cast throws
 * ClassCastException on click. The branches select a checkout payment option, dismiss a popup,
 * page a recommendation, toggle the hidden stores display mode, go back from privacy, refuse
 * tracking consent, or record an impact feedback answer.
 */
package app.checkout.callbacks

import android.view.View
import android.widget.PopupWindow
import app.customview.ImpactComingSoonBottomSheet
import app.recommendation.selector.RecommendationSelectorCollectionTimeView
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity

class IndexedClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as EmbeddedCheckoutFragment).selectPaymentOption(1)
            1 -> (target as PopupWindow).dismiss()
            2 -> (target as RecommendationActivity).next(view as RecommendationSelectorCollectionTimeView)
            3 -> {
                target as HiddenStoresActivity
                val viewModel: HiddenStoresViewModel = target.viewModel
                // toggle between display mode 0 and 1
                val currentMode = viewModel.displayMode().getValue()
                // Anything but 0 becomes 0, including null before a first value, and 0 becomes 1:
                // a mode of 1 gives 0, null gives 0, and 0 gives 1.
                if (currentMode == null || currentMode != 0) {
                    viewModel.displayMode().setValue(0)
                } else {
                    viewModel.displayMode().setValue(1)
                }
            }
            4 -> {
                target as PrivacyActivity
                target.onBackPressed()
            }
            5 -> {
                // Refuses tracking: the flags are set before storeConsent and submitChanges so
                // those calls see the refusal, and the screen closes only after the event is
                // logged.
                target as TrackingConsentActivity
                target.viewModel().setTrackingEnabled(false)
                target.viewModel().setConsentAnswered(true)
                target.viewModel().storeConsent()
                target.viewModel().submitChanges()
                if (target.viewModel().shouldApplyConsent()) {
                    target.viewModel().applyConsent()
                }
                target.onConsentUpdated()
                Analytics.trackEvent(
                    AnalyticsScreen.ACTION_TRACKING_OPTIN,
                    "Opt_In",
                    "Dismissed"
                )
                target.closeConsentScreen()
            }
            else -> {
                // Any type outside 0 to 5, negatives included, lands here.
                target as ImpactComingSoonBottomSheet
                Analytics.trackEvent(
                    AnalyticsScreen.ACTION_IMPACT_FEEDBACK,
                    "Answer",
                    "Interested"
                )
                val binding = target.binding
                target.applySelectedStyle(
                    binding.ivThumbsUp, binding.tvThumbsUp, binding.llThumbsUp
                )
            }
        }
    }
}
