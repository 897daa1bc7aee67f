// Placeholder until the issue that owns it: the plainest form that AppComponent and
// app/checkout/callbacks/CheckoutResultConsumer compile against.
package com.app.tgtg.activities.checkout.fragments

import app.checkout.callbacks.InjectableBottomSheetFragment
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item
import databinding.EmbeddedCheckoutBinding

class EmbeddedCheckoutFragment : InjectableBottomSheetFragment() {
    @JvmField
    var binding: EmbeddedCheckoutBinding? = null

    fun selectPaymentOption(position: Int) {
    }

    lateinit var viewModel: EmbeddedCheckoutViewModel

    fun setGooglePayVisible(visible: Boolean) {
    }

    fun setPayButtonVisible(visible: Boolean) {
    }

    fun setupPayButton(text: String?) {
    }

    companion object {
        fun newInstance(item: Item?, enterFrom: String?, paymentResultUrlPath: String?) = EmbeddedCheckoutFragment()

        fun newUserAbortedInstance(item: Item?, enterFrom: String?, paymentResultUrlPath: String?, redirectResult: String? = null) =
            EmbeddedCheckoutFragment()

        fun newInstanceWithCancel(
            item: Item?, enterFrom: String?, paymentResultUrlPath: String?, shouldCancel: Boolean, showDialog: Boolean,
            cancelId: String? = null
        ) = EmbeddedCheckoutFragment()
    }
}
