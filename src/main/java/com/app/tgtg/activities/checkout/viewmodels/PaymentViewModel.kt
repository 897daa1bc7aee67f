package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.checkout.payment.AwaitActionState
import app.checkout.payment.FailedState
import app.checkout.payment.PaymentRepository
import app.checkout.payment.PaymentState
import app.database.PaymentDataRecord
import app.repository.UserRepository
import app.util.PaymentProcessor
import com.adyen.checkout.components.model.payments.response.AwaitAction
import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceCalculation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

/** The payment sheet's state: the chosen method, the flow's state and the backend's answer on paying. */
class PaymentViewModel(
    private val application: Application,
    @JvmField val savedState: SavedStateHandle,
    val paymentRepository: PaymentRepository,
    userRepository: UserRepository,
    val paymentProcessor: PaymentProcessor,
) : ViewModel() {
    /** The flow the chosen method takes (PaymentShowListener posts it). */
    val state = MutableLiveData<PaymentState>()
    /** The outcome of paying: Success or FailedState. */
    val result = MutableLiveData<PaymentState>()
    /** The redirect a pending payment goes on with outside the app. */
    val action = MutableLiveData<RedirectAction>()
    var paymentMethods: PaymentMethods? = null
    @JvmField var rememberPayment = false
    @JvmField var selectedQuantity = 1
    @JvmField var redirectJob: Job? = null
    @JvmField var pendingPaymentJob: Job? = null
    var priceCalculations: List<PriceCalculation>? = null

    fun getPaymentId(): String? = savedState["paymentId"]

    fun getOrderId(): String? = savedState["orderId"]

    /** A saved card's stored token, which pays without the card's details. */
    fun getToken(): String? = savedState["token"]

    fun isPaymentStarted() = savedState.get<Boolean>("paidHasBeenCalled") == true

    fun calculatePrice(quantity: Int) = priceCalculations?.firstOrNull { it.quantity == quantity }

    /** Pays the reserved order with what the provider (or the voucher) authorized. */
    fun pay(payload: AuthorizationPayload) {
        val methods = paymentMethods ?: return
        pendingPaymentJob = viewModelScope.launch {
            handle { paymentRepository.payForOrder(getOrderId()!!, payload, methods, methods.providerType.orEmpty()) }
        }
    }

    /** Sends what a provider's extra step (redirect, 3-D Secure) returned for the started payment. */
    fun authorize(paymentId: String, provider: String, payload: AuthorizationPayload) {
        redirectJob = viewModelScope.launch { handle { paymentRepository.sendAdditionalAuthPayload(paymentId, provider, payload) } }
    }

    private suspend fun handle(call: suspend () -> PaymentResponse) {
        try {
            val response = call()
            response.paymentId?.let { savedState["paymentId"] = it }
            val settled = paymentProcessor.settled(response) { getOrderId()!! }
            // A payment that is neither through nor failed yet is polled until it settles.
            if (settled == null && response.paymentId != null) {
                val json = response.action?.let { JSONObject(it.toString()) }
                // An await action: the shopper confirms in the method's app, and the polling's end gives the outcome.
                if (json?.optString("type") == "await") {
                    state.value = AwaitActionState(AwaitAction.SERIALIZER.deserialize(json))
                    return awaitOutcome(response.paymentId, pollPayment(response.paymentId))
                }
                json?.let { action.value = RedirectAction.SERIALIZER.deserialize(it) }
                pollPayment(response.paymentId)
                return
            }
            result.value = settled ?: FailedState(response.state)
        } catch (e: Exception) {
            result.value = FailedState(e.message)
        }
    }

    /** Stores the payment left in flight (a redirect) in the paymentdata table. */
    fun storeInterrupted(state: PaymentState) {
        val paymentId = getPaymentId() ?: return
        viewModelScope.launch { paymentRepository.sessionStore.insert(PaymentDataRecord(paymentId, state)) }
    }

    private fun pollPayment(paymentId: String): UUID {
        val input = Data.Builder().putString("paymentId", paymentId).putString("orderId", getOrderId()).build()
        val request = OneTimeWorkRequest.Builder(PaymentStatusPolling::class.java).setInputData(input).build()
        WorkManager.getInstance(application).enqueue(request)
        return request.id
    }

    /** Once the polling work has ended, the payment as the backend then has it is the result. */
    private fun awaitOutcome(paymentId: String, work: UUID) {
        val info = WorkManager.getInstance(application).getWorkInfoByIdLiveData(work)
        info.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                if (value?.state?.isFinished != true) return
                info.removeObserver(this)
                viewModelScope.launch { handle { paymentRepository.getPaymentStatus(paymentId) } }
            }
        })
    }

    /** The payment type's case in PaymentShowListener's routing. */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0` = PaymentType.values().map {
            when (it) {
                PaymentType.CREDITCARD -> 1
                PaymentType.BCMCCARD -> 2
                PaymentType.DOTPAY -> 3
                PaymentType.MBWAY -> 8
                PaymentType.TRUSTLY -> 7
                PaymentType.GOOGLEPAY -> 10
                PaymentType.VOUCHER -> 0
                PaymentType.BLIK -> 4
                // Braintree's routing reads the same map: 1 is its card, 6 PayPal.
                PaymentType.PAYPAL -> 6
            }
        }.toIntArray()
    }
}
