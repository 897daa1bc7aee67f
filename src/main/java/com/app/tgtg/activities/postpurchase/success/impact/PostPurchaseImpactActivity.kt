/*
 * Shows the user's stored magic bag count after a purchase, along with a prompt about it. onCreate
 * fills the animated counter from the view model's per-user impact. One second later it resets the
 * counter from AppPreferences.getImpact, and after 1.5 seconds it relabels the negative button.
 * Either button saves the impact with the prompt marked answered and then refreshes the buttons.
 * The negative button also leaves the screen: it finishes when the destination list is empty and
 * otherwise opens ReceiptNavigation with the saved receipt id.
 */
package com.app.tgtg.activities.postpurchase.success.impact

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.view.isGone
import app.analytics.AnalyticsScreen
import app.main.HiltBaseActivity
import androidx.core.content.res.ResourcesCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.Impact
import databinding.PostPurchaseImpactBinding
import app.prefs.AppPreferences
import app.util.DeviceInfo
import app.analytics.ReceiptNavigation

class PostPurchaseImpactActivity : HiltBaseActivity() {

    val viewModel: PostPurchaseImpactViewModel by viewModels()
    lateinit var binding: PostPurchaseImpactBinding

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the left-to-right slide pair as the screen closes, the same pair the negative
        // button uses when it finishes.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DeviceInfo.setWindowColor(window, this, R.color.background_beige)

        binding = PostPurchaseImpactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        finishSetup()

        // Sets the first button state from the stored prompt flag before any click can change it.
        updateButtons()

        binding.tvMagicBagNumber.setText(viewModel.impact.magicBagCount.toString())
        // The counter only animates through the digits 0 to 9, with a decelerating interpolator
        // and the gilroy_black font.
        binding.tvMagicBagNumber.setCharacterLists("0123456789")
        binding.tvMagicBagNumber.typeface = ResourcesCompat.getFont(this, R.font.gilroy_black)
        binding.tvMagicBagNumber.animationInterpolator = DecelerateInterpolator()

        // After one second the counter text is replaced with the count from
        // AppPreferences.getImpact, which is read at that moment rather than at creation.
        Handler(Looper.getMainLooper())
            .postDelayed({ binding.tvMagicBagNumber.text = AppPreferences.getImpact().magicBagCount.toString() }, 1000)

        Handler(Looper.getMainLooper())
            .postDelayed({
                binding.btnNegative.text = getString(R.string.purchase_success_impact_view_positive_btn)
            }, 1500)

        binding.btnNegative.setOnClickListener {
            // The current count is saved unchanged and only the prompt flag becomes true, so
            // updateButtons then hides the positive button.
            AppPreferences.saveImpact(Impact(viewModel.impact.magicBagCount, true))

            updateButtons()

            val destinations = viewModel.destinations

            // destinations falls back to a one-element list when none was passed, so this branch
            // runs only when an empty list was stored explicitly.
            if (destinations.isEmpty()) {
                finish()
                overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
            } else {
                ReceiptNavigation.open(this, viewModel.savedStateHandle.get<String>("RECEIPT_ID"), destinations)
            }
        }

        binding.btnPositive.setOnClickListener {
            AppPreferences.saveImpact(Impact(viewModel.impact.magicBagCount, true))

            updateButtons()
        }

        viewModel.tracker.trackScreen(AnalyticsScreen.SCREEN_PURCHASE_CELEBRATION)
    }

    // The positive button is only offered until the user has answered the impact prompt
    private fun updateButtons() {
        binding.btnPositive.isGone = viewModel.impact.hasClickedOnImpactPrompt

        binding.btnNegative.text = if (viewModel.impact.hasClickedOnImpactPrompt) {
            getString(R.string.purchase_success_impact_view_positive_btn)
        } else {
            getString(R.string.purchase_success_impact_view_negative_btn)
        }
    }
}
