package com.app.tgtg.activities.donations

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.main.HiltBaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.model.remote.item.response.Item
import app.util.Helpers
import dialogs.CheckoutSheet

/**
 * The donation flow: the checkout sheet (tag "CHECKOUT", entered from "donation") over a store's
 * donation item ("item"), its quantity the meals given; the payment sheet ends it on the donation
 * success screen. The intent's "enter_from" is "donation" too, as the sheet's view model reads it.
 */
class DonationActivity : HiltBaseActivity(), CheckoutSheet.CheckoutSheetListener {
    val item: Item? get() = intent.getParcelableExtra("item")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.donation_view)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.donation_title, item?.store?.storeName.orEmpty())
        // Opens the sheet again once it was closed.
        Helpers.onClick(findViewById<Button>(R.id.btnDonate)) { showPaymentCheckout(item, "donation") }
        if (savedInstanceState == null) showPaymentCheckout(item, "donation")
    }

    /** After a third-party payment was given up (CancelPaymentAction): the sheet comes back to abort or pay again. */
    fun onUiAction() = showCheckout(item, "donation", true)

    override fun showCheckout(item: Item?, clientToken: String, isPaymentCancelled: Boolean) =
        EmbeddedCheckoutFragment.newInstanceWithCancel(item, "donation", RETURN_URL, true, isPaymentCancelled)
            .show(supportFragmentManager, "CHECKOUT")

    override fun showPaymentCheckout(item: Item?, clientToken: String) =
        EmbeddedCheckoutFragment.newInstance(item, "donation", RETURN_URL).show(supportFragmentManager, "CHECKOUT")

    override fun showUserAborted(item: Item?, clientToken: String) =
        EmbeddedCheckoutFragment.newUserAbortedInstance(item, "donation", RETURN_URL).show(supportFragmentManager, "CHECKOUT")

    private companion object {
        const val RETURN_URL = "adyencheckout://com.app.tgtg.donation"
    }
}
