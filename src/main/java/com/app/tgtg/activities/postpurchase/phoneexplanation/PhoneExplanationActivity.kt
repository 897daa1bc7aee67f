/*
 * Shows the phone-number opt-in screen on the same template as the email screen, adds an animation
 * loaded from the message.json asset, and forwards a receipt id and destinations from its intent.
 * onCreate reads the extras, fills texts and image, starts the animation, records the screen view,
 * and attaches both buttons and the event stream to handlers created with this activity.
 * navigateForward passes the id and a copied destination list to ReceiptNavigation. Leaving by
 * back sets the phone prompt preference to true, and a first tap in navigateForward sets it to
 * false.
 */
package com.app.tgtg.activities.postpurchase.phoneexplanation

import android.os.Bundle
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import animation.AnimationLoadedListener
import animation.CompositionFactory
import androidx.core.content.ContextCompat
import app.base.ActivityHost
import app.obnedor.callbacks.DispatchingCallback
import clickhandlers.ActivityClickHandler
import com.app.tgtg.R
import locationpicker.ActionConsumer
import databinding.OptInTemplateBinding
import listeners.ClickListenerWrapper
import app.analytics.ReceiptNavigation
import app.prefs.AppPreferences

class PhoneExplanationActivity : ActivityHost() {

    lateinit var binding: OptInTemplateBinding
    var receiptId: String? = null
    var destinations: java.util.ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        receiptId = intent.getStringExtra("RECEIPT_ID")
        destinations = intent.getStringArrayListExtra("DESTINATIONS")

        binding = OptInTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = getString(R.string.phone_explanation_title)
        binding.subtitle.text = getString(R.string.phone_explanation_description)

        binding.positiveButton.text = getString(R.string.phone_explanation_positive_button)
        binding.negativeButton.text = getString(R.string.phone_explanation_negative_button)
        binding.imageViewTop.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                2131231553
            )
        )

        // The composition is cached under the asset's file name and handed to a listener built
        // around lottieImage. playAnimation is called right after this, without waiting for that
        // listener to fire.
        CompositionFactory.cache("message.json", CompositionFactory.AssetCallable(applicationContext, "message.json"))
            .addListener(AnimationLoadedListener(binding.lottieImage))

        binding.lottieImage.playAnimation()

        Analytics.trackScreen(AnalyticsScreen.SCREEN_PHONE_NUMBER)
        binding.positiveButton.setOnClickListener(
            ClickListenerWrapper(
                ActivityClickHandler(this, 6)
            )
        )
        binding.negativeButton.setOnClickListener(
            ClickListenerWrapper(
                ActionConsumer(this, 5)
            )
        )

        addDisposable(
            events().subscribe(
                DispatchingCallback(
                    this,
                    6
                )
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppPreferences.setShowPhonePrompt(true)
        // The slide transition is set after super.onBackPressed, so the screen that is closing
        // uses these animations.
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
    }

    /**
     * With firstTap false the preference write is skipped, but navigation runs in both cases. A
     * null destinations extra is passed on as null rather than copied.
     */
    fun navigateForward(firstTap: Boolean) {

        if (firstTap) {
            AppPreferences.setShowPhonePrompt(false)
        }

        // The next screen gets its own copy of the destinations
        ReceiptNavigation.navigate(this, receiptId, destinations?.let { ArrayList(it) })
    }
}
