/*
 * Shows a post-purchase opt-in screen that fills the shared opt-in template with the email texts
 * and image, and passes a receipt id and a list of destinations from its launching intent onward.
 * onCreate reads the extras, fills the views, records the screen view, and wires both buttons and
 * the activity's event stream to handlers built with this activity. navigateForward hands the
 * receipt id and a copy of the destinations to ReceiptNavigation. onBackPressed and a first-tap
 * navigateForward write opposite values to the newsletter prompt preference.
 */
package com.app.tgtg.activities.postpurchase.emailexplanation

import android.os.Bundle
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import androidx.core.content.ContextCompat
import app.base.ActivityHost
import clickactions.ClickAction
import clicklisteners.ActivityClickListener
import com.app.tgtg.R
import databinding.OptInTemplateBinding
import eventhandlers.ActivityEventConsumer
import listeners.ClickListenerWrapper
import app.analytics.ReceiptNavigation
import app.prefs.AppPreferences

class EmailExplanationActivity : ActivityHost() {

    lateinit var binding: OptInTemplateBinding
    /**
     * Both extras may be null. If RECEIPT_ID or DESTINATIONS is missing from the intent, the field
     * stays null and navigateForward passes that null on unchanged.
     */
    var receiptId: String? = null
    var destinations: java.util.ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        receiptId = intent.getStringExtra("RECEIPT_ID")
        destinations =
            intent.getStringArrayListExtra("DESTINATIONS")

        binding = OptInTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = getString(R.string.email_order_opt_in_title)
        binding.subtitle.text = getString(R.string.email_order_opt_in_description)

        binding.positiveButton.text = getString(R.string.email_order_opt_in_btn_yes)
        binding.negativeButton.text = getString(R.string.email_order_opt_in_btn_no)
        binding.imageViewTop.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.mail_opt_in
            )
        )

        Analytics.trackScreen(AnalyticsScreen.SCREEN_POST_PURCHASE_EMAIL)

        binding.positiveButton.setOnClickListener(
            ClickListenerWrapper(
                ActivityClickListener(
                    this,
                    4
                )
            )
        )
        binding.negativeButton.setOnClickListener(
            ClickListenerWrapper(
                ClickAction(this, 1)
            )
        )

        // The consumer gets this activity and the code 4, the same code given to the positive
        // button's listener. The subscription is registered through addDisposable.
        addDisposable(events().subscribe(ActivityEventConsumer(this, 4)))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppPreferences.setShowNewsletterPrompt(true)
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
    }

    fun navigateForward(firstTap: Boolean) {

        // Only a first tap clears the newsletter flag. When firstTap is false, the stored
        // preference is left as it was and navigation still runs.
        if (firstTap) {
            AppPreferences.setShowNewsletterPrompt(false)
        }

        // The next screen gets its own copy of the destinations
        ReceiptNavigation.navigate(this, receiptId, destinations?.let { ArrayList(it) })
    }
}
