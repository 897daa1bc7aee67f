/*
 * Drives a checkout sheet for one item. It loads the item's payment methods and per-quantity price
 * calculations, creates an order and polls that order's status until it settles, and it can cancel
 * the order or delete a saved card. Each outcome reaches the UI through a SingleLiveEvent field.
 * The item, order id, cached prices and selected method live in the SavedStateHandle, so they
 * survive process recreation. Each network call validates the token first and retries once, after
 * a successful token refresh, when the first attempt failed with HTTP 401. createOrder stores the
 * orderId that cancelOrder and handlePaymentReturn later read.
 */
package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.util.TokenUtil
import app.checkout.payment.PaymentRepository
import app.format.DistanceFormatter
import event.SingleLiveEvent
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.PaymentMethodsReponse
import app.util.Helpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Every event is created lazily on first access, so observers and emitters share one instance per
 * ViewModel.
 */
class EmbeddedCheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: PaymentRepository
) : ViewModel() {

    val errorEvent: SingleLiveEvent<Throwable> by lazy { SingleLiveEvent() }
    /**
     * Carries the abort state returned by abortOrder once a cancel succeeds.
     */
    val cancelOrderState: SingleLiveEvent<AbortState?> by lazy { SingleLiveEvent() }
    /**
     * Emitted when creation did not lead to polling: the state was not SUCCESS, or SUCCESS came
     * without an order id.
     */
    val createOrderState: SingleLiveEvent<CreateOrderResponse.CreateOrderState> by lazy { SingleLiveEvent() }
    /**
     * Pair of (deleted, list position) set by deletePaymentMethod; the position is echoed
     * unchanged on both success and failure.
     */
    val stockState: SingleLiveEvent<Pair<Boolean, Int>> by lazy { SingleLiveEvent() }
    /**
     * Set true when polling has seen only non-final states for more than 30 minutes.
     */
    val timeoutEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    val selectionEvent: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }
    /**
     * Emitted on RESERVED; it is true only when polling was started with isFirstLoad true and a
     * default payment method is known.
     */
    val orderReservedEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * Source of the paymentMethods list; deletePaymentMethod replaces it with a copy that lacks
     * the deleted method.
     */
    var paymentMethodsResponse: PaymentMethodsReponse? = null
    /**
     * Read by pollOrderStatus and trackCheckoutScreen; nothing in this class assigns it.
     */
    var defaultPaymentMethod: PaymentMethods? = null
    var isFirstLoad = true
    val unusedEvent: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }
    /**
     * Keeps trackCheckoutScreen to a single analytics event per ViewModel.
     */
    var hasTrackedScreen = false



    /**
     * Number of items requested by createOrder.
     */
    var quantity = 1
    var pendingOrderId: String? = null

    /**
     * Gates formatPriceIncludingTaxes. It turns true after a fetch finishes, even one that
     * produced no prices.
     */
    var priceCalculationsLoaded = false
    /** Emits once the payment methods and prices for the item have been loaded. */
    val checkoutResultEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /** True while a request that the sheet waits on runs (the cancel), false once it is answered. */
    val loadingState: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /** The Google Pay method, while the device can pay with it. */
    @JvmField
    var googlePayMethods: PaymentMethods? = null
    /** Handed on to the payment step; no response here carries one. */
    var brainTreeToken: String? = null
    var currentStep = 0







    /**
     * True only when the saved "enter_from" argument is exactly "donation"; a missing key gives
     * false.
     */
    val isDonation: Boolean get() {
        return savedStateHandle.get<String>("enter_from") == "donation"
    }

    /**
     * Gives an empty list when there is no response yet or the response has no methods.
     */
    val paymentMethods: List<PaymentMethods> get() {
        return paymentMethodsResponse?.paymentMethods?.toList() ?: listOf()
    }


    fun getOrderId(): String? {
        return savedStateHandle["orderId"]
    }


    fun getItem(): Item? {
        return savedStateHandle["item"]
    }

    /**
     * Returns the first cached calculation whose quantity matches. For example, asking for
     * quantity 3 finds only an entry with quantity 3, not one derived from quantity 1.
     */
    fun getPriceCalculation(quantity: Int): PriceCalculation? {
        val cached = getPriceCalculations()?.firstOrNull { it.quantity == quantity }
        if (cached != null) return cached

        // Fetched in the background, so the caller (the sheet, on the main thread) does not wait
        // on the network, and this call answers null. The result is cached in the saved state, so
        // later calls for any quantity skip the network. A failed fetch keeps what was cached.
        viewModelScope.launch {
            // Runs the network fetch off the main thread while the launch stays on the ViewModel's
            // scope.
            val price = async(Dispatchers.IO) { fetchPriceCalculations() }
            // A null result (fetch failed) leaves the cached list as it was.
            price.await()?.let { savedStateHandle["priceCalculations"] = it }

            priceCalculationsLoaded = true
        }
        return null
    }

    /**
     * Returns the response body, or null for any failure, including token validation, a missing
     * item id or user id (the !! throws), and an HTTP error.
     */
    private suspend fun fetchPriceCalculations(): List<PriceCalculation>? {
        return try {
            TokenUtil.validateToken()
            val response = try {
                // Creates the shared server holder on first use, so the call works even if nothing
                // built it yet.
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                val server = ServerHolder.instance!!.apiService
                server.getPriceCalculations(
                    this.getItem()?.information?.itemId!!,
                    GetPriceCalculationsRequest(
                        getPriceCalculations() != null,
                        RepositoryProvider.instance.user().userId!!
                    )
                )
            } catch (e: Exception) {
                // Retry once with a refreshed token when the request was unauthorized
                if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                val server = ServerHolder.instance!!.apiService
                server.getPriceCalculations(
                    this.getItem()?.information?.itemId!!,
                    GetPriceCalculationsRequest(
                        getPriceCalculations() != null,
                        RepositoryProvider.instance.user().userId!!
                    )
                )
            }
            // The body may itself be null.
            response.body()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads the item's payment methods and its price calculations, then emits checkoutResultEvent.
     * A failure goes to errorEvent.
     */
    suspend fun loadCheckout() {
        try {
            TokenUtil.validateToken()
            // A missing item makes !! throw, and that error is reported through errorEvent.
            val itemId = getItem()?.information?.itemId!!
            paymentMethodsResponse = try {
                // The first attempt goes through ServerHolder.api(); the retry below reads
                // ServerHolder.instance directly.
                ServerHolder.api().getItemPaymentMethods(itemId, PaymentMethodsRequest())
            } catch (e: Exception) {
                if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
                ServerHolder.instance!!.apiService.getItemPaymentMethods(itemId, PaymentMethodsRequest())
            }
            // fetchPriceCalculations swallows its own errors, so a failed price fetch stores null
            // here and the checkout still reports success.
            savedStateHandle["priceCalculations"] = fetchPriceCalculations()
            priceCalculationsLoaded = true
            checkoutResultEvent.value = true
        } catch (e: Exception) {
            errorEvent.value = e
        }
    }

    /**
     * Null until a fetch has stored a list.
     */
    fun getPriceCalculations(): List<PriceCalculation>? {
        return savedStateHandle["priceCalculations"]
    }


    fun getStoreName(): String {
        return getItem()?.store?.storeNameAndBranch ?: ""
    }

    /**
     * Returns an empty string until prices are loaded; after that, quantity 2 formats the cached
     * calculation for quantity 2.
     */
    fun formatPriceIncludingTaxes(quantity: Int): String {
        if (!priceCalculationsLoaded) {
            return ""
        }

        val priceCalculation = getPriceCalculation(quantity)!!
        return DistanceFormatter.formatPrice(priceCalculation.priceIncludingTaxes)
    }



    /**
     * Kept in saved state so the choice survives recreation of the sheet.
     */
    fun setSelectedPaymentMethod(selectedPaymentMethod: PaymentMethods) {
        savedStateHandle["selectedPaymentOption"] = selectedPaymentMethod
    }

    fun getSelectedPaymentMethod(): PaymentMethods? {
        return savedStateHandle["selectedPaymentOption"]
    }



    /**
     * Does nothing when no order id is stored, including an empty one, so no request is sent and
     * no event fires.
     */
    fun cancelOrder() {
        if (savedStateHandle.get<String>("orderId").isNullOrEmpty()) {
            return
        }
        loadingState.value = true
        viewModelScope.launch {
            try {
                TokenUtil.validateToken()
                val order = try {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    val server = ServerHolder.instance!!.apiService
                    // Reads the order id again at call time rather than capturing it before
                    // launch.
                    server.abortOrder(
                        savedStateHandle.get<String>("orderId")!!,
                        CancelOrderRequest()
                    )
                } catch (e: Exception) {
                    if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    val server = ServerHolder.instance!!.apiService
                    server.abortOrder(
                        savedStateHandle.get<String>("orderId")!!,
                        CancelOrderRequest()
                    )
                }
                cancelOrderState.value = order.state
                // Removing the id makes later cancels no-ops and makes handlePaymentReturn return
                // early.
                savedStateHandle.remove<String>("orderId")
            } catch (e: Exception) {
                errorEvent.value = e
            }
        }
    }

    /** Takes a saved method off the user's account; stockState tells the list (removed?, position). */
    fun deletePaymentMethod(method: PaymentMethods, position: Int) = viewModelScope.launch {
        // Any failure, including the token check, yields false to position; this path has no 401
        // retry.
        stockState.value = try {
            TokenUtil.validateToken()
            val request = DeleteCardRequest(method.paymentProvider.orEmpty(), method.cardIdentifier, RepositoryProvider.instance.user().userId)
            ServerHolder.api().deleteSavedCard(request)
            // List minus removes the first element equal to method; a null response stays null.
            paymentMethodsResponse = paymentMethodsResponse?.copy(paymentMethods = paymentMethods - method)
            true to position
        } catch (e: Exception) {
            false to position
        }
    }

    /**
     * Zero when no item is stored; it reads the same value as availableStock.
     */
    val itemsAvailable: Int get() {
        return getItem()?.itemsAvailable ?: 0
    }

    /**
     * Zero both when no item is stored and when the item reports zero.
     */
    fun getUserPurchaseLimit(): Int {
        return getItem()?.userPurchaseLimit ?: 0
    }

    /**
     * The success flag is passed on to pollOrderStatus as its isFirstLoad argument.
     */
    fun createOrder(success: Boolean) = viewModelScope.launch {
        try {
            TokenUtil.validateToken()
            val order = try {
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                val server = ServerHolder.instance!!.apiService
                server.createOrder(getItem()?.information?.itemId!!, CreateOrderRequest(itemsQuantity = quantity))
            } catch (e: Exception) {
                if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                val server = ServerHolder.instance!!.apiService
                server.createOrder(getItem()?.information?.itemId!!, CreateOrderRequest(itemsQuantity = quantity))
            }
            when(order.state) {
                CreateOrderResponse.CreateOrderState.SUCCESS -> {
                    if (order.order?.orderId != null) {
                        // The id is saved before polling starts, so a cancel issued during polling
                        // can find it.
                        savedStateHandle["orderId"] = order.order?.orderId
                        pollOrderStatus(success, getOrderId()!!)
                    } else {
                        createOrderState.value = order.state
                    }
                }
                else -> {
                    createOrderState.value = order.state
                }
            }
        } catch (t: Throwable) {
            // postValue is used here, so the value is delivered later on the main thread.
            errorEvent.postValue(t)
        }
    }

    /**
     * The loop asks for the order status until it reaches a final state, polling runs past 30
     * minutes, or an error occurs. Polling stops silently on a final state, fires timeoutEvent on
     * the time limit, and posts the error to errorEvent on failure.
     */
    private suspend fun pollOrderStatus(isFirstLoad: Boolean, orderId: String) {
        val pollingDelayStep = 1000L
        val maxPollingDelay = 4000L
        val excessiveLoadingDuration = TimeUnit.MINUTES.toMillis(30)
        val startedLoading = System.currentTimeMillis()
        var pollingDelay = 0L
        var shouldContinue: Boolean
        while (true) {
            // The first poll runs at once because pollingDelay starts at 0.
            delay(pollingDelay)
            try {
                TokenUtil.validateToken()
                val order = try {
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.getOrderStatus(orderId)
                } catch (e: Exception) {
                    if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
                    if (ServerHolder.instance == null) {
                        ServerHolder.instance = ServerHolder(true, true)
                    }
                    ServerHolder.instance!!.apiService.getOrderStatus(orderId)
                }
                shouldContinue = when (order.state) {
                    OrderInfo.OrderInfoState.RESERVED -> {
                        // RESERVED ends polling after this single emission.
                        orderReservedEvent.value = isFirstLoad && defaultPaymentMethod != null
                        false
                    }

                    // All of these are final states, so polling stops without emitting an event.
                    OrderInfo.OrderInfoState.PAID,
                    OrderInfo.OrderInfoState.REDEEMED,
                    OrderInfo.OrderInfoState.ABORTED,
                    OrderInfo.OrderInfoState.USER_ABORTED,
                    OrderInfo.OrderInfoState.CANCELLED -> {
                        false
                    }

                    else -> {
                        // Any other state, including ones not listed, keeps polling.
                        true
                    }
                }
                if (!shouldContinue) {
                    break
                } else if (System.currentTimeMillis() - startedLoading > excessiveLoadingDuration) {
                    timeoutEvent.value = true
                    return
                } else {
                    // Delays grow 0, 1000, 2000, 3000, 4000, 5000 ms and then stay at 5000. At
                    // 4000 the check is not yet greater than 4000, so one more step is added.
                    pollingDelay = if (pollingDelay > maxPollingDelay) {
                        pollingDelay
                    } else {
                        pollingDelay + pollingDelayStep
                    }
                }
            } catch (t: Throwable) {
                // One failed poll ends polling; the status is not requested again.
                errorEvent.postValue(t)
                return
            }
        }
    }

    /** A payment came back: the stored order's status is polled until it settles. */
    fun handlePaymentReturn() {
        // Returns early when no order is stored, for example after a successful cancel.
        val orderId = getOrderId() ?: return
        viewModelScope.launch { pollOrderStatus(false, orderId) }
    }

    fun trackCheckoutScreen(quantity: Int) {
        // Only a quantity of 1 is tracked, and only the first time.
        if (quantity == 1 && !hasTrackedScreen) {
            Analytics.trackEventWithProperties(
                AnalyticsScreen.SCREEN_CHECKOUT,
                mapOf(
                    "Available_Stock" to availableStock,
                    "Has_Purchase_Limit" to (getItem()?.userPurchaseLimit != 0),
                    "Payment_Method" to null,
                    "Payment_Provider" to null,
                    "Has_Default_Payment_Method" to (defaultPaymentMethod != null)
                )
            )
            hasTrackedScreen = true
        }
    }

    /**
     * Zero when no item is stored; this value is sent as Available_Stock.
     */
    val availableStock: Int get() {
        return getItem()?.itemsAvailable ?: 0
    }


}
