// Placeholder until the issue that owns it: the plainest form that AppComponent, app/checkout/callbacks/ScreenObserver,
// com/adyen/checkout/issuerlist/IssuerListObserver and locationpicker/ActionConsumer compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import app.paymentadapters.PaymentMethodsAdapter
import app.paymentdetail.injection.InjectableActivity
import app.paymentdetail.injection.PaymentMethodItem
import databinding.PaymentDetailBinding

class PaymentDetailActivity : InjectableActivity() {
    companion object {
        const val MARKER = 0
    }

    lateinit var binding: PaymentDetailBinding
    @JvmField
    var adapter: dk.a<PaymentMethodItem>? = null
    @JvmField
    var savedMethodsAdapter: PaymentMethodsAdapter? = null
    @JvmField
    var expiredMethodsAdapter: PaymentMethodsAdapter? = null

    fun showEmptyState(show: Boolean) {}

    fun showNoSavedMethods(show: Boolean) {}

    fun showError(messageRes: Int) {}
}
