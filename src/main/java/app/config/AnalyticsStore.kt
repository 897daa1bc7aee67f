package app.config

import android.content.Context
import app.api.ApiService
import app.api.ServerHolder
import app.util.TokenUtil
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import app.util.Helpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Reads the signed-in user's orders from the server. Each call runs on Dispatchers.IO and, on a
 * 401, is retried once after a token refresh.
 */
class AnalyticsStore(context: Context) {

    /** The orders still open (reserved or paid). */
    suspend fun getActiveOrders(): List<Order> =
        call { it.getActiveOrders(ListActiveOrdersRequest()) }.orderList.orEmpty()

    /** One page of the user's past orders. */
    suspend fun getOrderList(page: Int): OrderListResult? =
        call { it.getInactiveOrders(ListOrdersRequest(page)) }

    /** The open orders and the first page of past ones. */
    suspend fun getOrders(): Pair<List<Order>, List<Order>> =
        Pair(getActiveOrders(), getOrderList(0)?.orderList.orEmpty())

    /** One of the user's orders as the server has it now. */
    suspend fun getOrder(orderId: String): Order = call { it.getOrder(orderId) }.order

    /** Cancels the order; the answer names the refunding to choose a refund for, if one is due. */
    suspend fun cancelOrder(orderId: String): CancelOrderResponse = call { it.cancelOrder(orderId, CancelOrderRequest()) }

    /** Sends a collected order's rating; a refusal is thrown as its HttpException. */
    suspend fun rateOrder(orderId: String, rating: OrderRatingItem) {
        call { api -> api.rateOrder(orderId, rating).also { if (!it.isSuccessful) throw HttpException(it) } }
    }

    private suspend fun <T> call(request: suspend (ApiService) -> T): T = withContext(Dispatchers.IO) {
        TokenUtil.validateToken()
        try {
            request(api())
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401) && TokenUtil.refreshToken()) request(api()) else throw e
        }
    }

    private fun api(): ApiService = ServerHolder.api()
}
