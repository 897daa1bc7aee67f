// Placeholder until the issue that owns it: the plainest form that AppComponent and app/checkout/callbacks/ScreenObserver
// compile against.
package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.ViewModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.checkout.payment.PaymentRepository
import app.repository.UserRepository
import app.util.PaymentProcessor
import com.app.tgtg.model.remote.payment.PaymentMethods

class PaymentViewModel(application: Application, savedStateHandle: SavedStateHandle, paymentRepository: PaymentRepository, userRepository: UserRepository, paymentProcessor: PaymentProcessor) : ViewModel() {
    var selectedPaymentMethod: PaymentMethods? = null
}
