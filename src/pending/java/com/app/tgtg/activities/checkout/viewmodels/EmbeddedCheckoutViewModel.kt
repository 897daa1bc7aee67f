// Placeholder until the issue that owns it: the plainest form that AppComponent and
// app/checkout/callbacks/CheckoutResultConsumer compile against.
package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.checkout.payment.PaymentRepository

class EmbeddedCheckoutViewModel(savedStateHandle: SavedStateHandle, paymentRepository: PaymentRepository) : ViewModel() {
    @JvmField
    var googlePayMethods: Any? = null
}
