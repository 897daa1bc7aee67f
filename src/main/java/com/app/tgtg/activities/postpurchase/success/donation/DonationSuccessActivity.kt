/*
 * Shows a donation success screen whose title is formatted with the store name, plays an animation
 * from the donation_success.json asset, and continues to ReceiptNavigation when the continue
 * button is tapped. The intent's store name, receipt id and destinations are stored on a
 * DonationSuccessViewModel. The activity installs a Navigator on that view model, and the click
 * handler calls it there. onDestroy clears the navigator, so the view model, which can outlive the
 * activity, stops referring to it. A delayed action is posted 400 ms after the window attaches.
 */
package com.app.tgtg.activities.postpurchase.success.donation

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import effects.DelayedUiAction
import animation.AnimationLoadedListener
import animation.CompositionFactory
import app.base.ActivityHost
import com.app.tgtg.R
import app.util.Helpers
import app.analytics.ReceiptNavigation
import text.formatIntoHtml
import viewmodel.DonationSuccessViewModel

class DonationSuccessActivity : ActivityHost() {

    lateinit var navigator: Navigator
    val viewModel: DonationSuccessViewModel by viewModels()

    interface Navigator {
        fun navigate(receiptId: String?, destinations: java.util.ArrayList<String>?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.post_donation_success_view)

        viewModel.storeName = intent.getStringExtra("STORE_NAME")
        viewModel.receiptId = intent.getStringExtra("RECEIPT_ID")
        viewModel.destinations = ArrayList(intent.getStringArrayListExtra("DESTINATIONS"))

        // Without a STORE_NAME extra, the title keeps the layout's own text. Otherwise
        // formatIntoHtml inserts the store name into the donations_success_title string.
        viewModel.storeName?.let { storeName ->
            findViewById<TextView>(R.id.tvTitle).text = resources.getString(
                R.string.donations_success_title
            ).formatIntoHtml(storeName)
        }

        // The view model holds this navigator until onDestroy clears it
        navigator = object : Navigator {
            override fun navigate(receiptId: String?, destinations: java.util.ArrayList<String>?) {
                ReceiptNavigation.navigate(
                    this@DonationSuccessActivity,
                    receiptId,
                    destinations
                )
            }
        }

        viewModel.navigator = navigator

        Helpers.onClick(findViewById<Button>(R.id.btnContinue)) {
            // Because of the safe call, a tap after onDestroy has cleared the navigator does
            // nothing.
            viewModel.navigator?.navigate(
                receiptId = viewModel.receiptId,
                destinations = viewModel.destinations
            )
        }

        CompositionFactory.cache("donation_success.json", CompositionFactory.AssetCallable(applicationContext, "donation_success.json"))
            .addListener(AnimationLoadedListener(findViewById(R.id.animationView)))

        finishSetup()
    }

    override fun onDestroy() {
        viewModel.navigator = null
        super.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Handler().postDelayed(DelayedUiAction(this, 6), 400L)
    }
}
