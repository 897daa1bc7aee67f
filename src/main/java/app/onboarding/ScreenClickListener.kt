/*
 * Handles a click according to the screen number given at construction, casting target to the type
 * that screen expects. Screen 0 finishes onboarding and closes its activity. Screen 1 opens store
 * signup from the menu fragment. Screen 2 passes the clicked view to the recommendation activity.
 * Any other number triggers back handling in the web view activity. A target of the wrong type
 * throws ClassCastException.
 */
package app.onboarding

import android.content.Intent
import android.view.View
import app.menu.MoreStuffFragment
import app.recommendation.selector.RecommendationSelectorCollectionTimeView
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.webview.WebViewActivity

class ScreenClickListener(val target: Any, val screen: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(screen) {
            0 -> {
                val fragment = target as OnboardingFragment
                fragment.viewModel.finishOnboarding()
                fragment.requireActivity().finish()
            }
            1 -> {
                val fragment = target as MoreStuffFragment
                val context = fragment.requireContext()
                // Without a network connection no activity starts, and a toast asks the user to
                // try again. Request code 710 identifies the signup result when it returns.
                if (DeviceInfo.isNetworkAvailable(context)) {
                    val activity = fragment.requireActivity()
                    activity.startActivityForResult(Intent(activity, StoreSignupActivity::class.java), 710)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                } else {
                    fragment.showToast(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                }
            }
            2 -> (target as RecommendationActivity).next(view as RecommendationSelectorCollectionTimeView)
            else -> (target as WebViewActivity).onBackPressed()
        }
    }
}
