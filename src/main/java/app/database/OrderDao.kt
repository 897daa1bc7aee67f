package app.database

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

/** The `orders` table; [OrderDao_Impl] is its Room implementation. */
interface OrderDao {
    suspend fun getOrders(): List<Order>

    suspend fun getActiveOrders(): List<Order>

    suspend fun getOrderById(receiptId: String): Order?

    /** The stored order, only while it still has [state] and [isRated]; null otherwise. */
    suspend fun getOrderByIdAndState(orderId: String, state: OrderState, isRated: Boolean): Order? =
        getOrderById(orderId)?.takeIf { it.state == state && it.isRated == isRated }

    suspend fun insertOrder(order: Order)

    suspend fun updateOrder(order: Order)

    suspend fun updateOrderState(orderId: String, state: OrderState): Int

    suspend fun updateNeedsSync(orderId: String, needsSync: Boolean)

    /** Sets state and rating of a stored order; the implementation runs it in one transaction. */
    suspend fun setOrderStateInTransaction(orderId: String, state: OrderState, isRated: Boolean) {
        val order = getOrderById(orderId) ?: return
        updateOrder(order.copy(state = state, isRated = isRated))
    }

    suspend fun deleteOrder(order: Order)

    suspend fun deleteOrders(orders: List<Order>)

    suspend fun deleteOrderById(receiptId: String)

    suspend fun deleteAllOrders()
}
