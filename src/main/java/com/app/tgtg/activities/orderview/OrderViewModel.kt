package com.app.tgtg.activities.orderview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bootstrap.AppComponent
import app.bootstrap.BaseApplication
import app.config.AnalyticsStore
import app.util.DeviceInfo
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.launch

/**
 * The order the order screen shows, as the local database holds it: read from there first, then
 * fetched from the backend and stored. Cancelling and rating go to the backend, then to the stored
 * order. A failed request is shown to the user.
 */
class OrderViewModel(application: Application) : AndroidViewModel(application) {
    val order = MutableLiveData<Order>()
    /** The refunding whose refund the user is to choose, once a cancellation names one. */
    val refundingUuid = MutableLiveData<String>()

    private val orders = AnalyticsStore(application)
    private val orderDao
        get() = ((getApplication<Application>() as BaseApplication).generatedComponent() as AppComponent)
            .localDatabaseProvider.get().orderDao()

    fun load(orderId: String) {
        viewModelScope.launch {
            orderDao.getOrderById(orderId)?.let { order.value = it }
            update(orderId) { orderDao.insertOrder(orders.getOrder(orderId)) }
        }
    }

    fun refundOrder() {
        val orderId = order.value?.orderId ?: return
        viewModelScope.launch {
            update(orderId) {
                val response = orders.cancelOrder(orderId)
                orderDao.updateOrderState(orderId, OrderState.REFUNDED_OR_CANCELLED)
                response.refundingUuid?.let { refundingUuid.value = it }
            }
        }
    }

    fun rateOrder(rating: OrderRatingItem) {
        val current = order.value ?: return
        viewModelScope.launch {
            update(current.orderId) {
                orders.rateOrder(current.orderId, rating)
                orderDao.setOrderStateInTransaction(current.orderId, current.state ?: OrderState.REDEEMED, true)
            }
        }
    }

    /** Runs [change], then shows the order as the database holds it now. */
    private suspend fun update(orderId: String, change: suspend () -> Unit) {
        try {
            change()
            order.value = orderDao.getOrderById(orderId)
        } catch (e: Exception) {
            DeviceInfo.handleError(getApplication(), e)
        }
    }
}
