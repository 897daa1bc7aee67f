/*
 * Checks against the local backend that cancelling a freshly created order marks it user-aborted
 * and puts its bag back on sale. The order is created through the app's own API service, and the
 * repository is built from the component's DAOs, as the app wires them.
 */
package app.checkout.payment

import app.bootstrap.AppComponent
import backend.Backend
import com.app.tgtg.LocalBackend
import com.app.tgtg.MainApplication
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    @Test
    fun cancellingAReservedOrderPutsTheBagBackOnSale() = runBlocking {
        // Sign-in comes first so the API calls below are made as that user.
        backend.signIn("ann@example.com")
        // The application's generated component is cast to AppComponent to reach the same
        // providers the app uses.
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
        val order = component.apiServiceProvider.get().createOrder("1002", CreateOrderRequest(1)).order!!
        val repository = PaymentRepository(component.provideReceiptDao(), component.provideCartDao())

        repository.cancelOrder(order.orderId)

        assertEquals(OrderInfoState.USER_ABORTED, repository.getOrderStatus(order.orderId).state)
        // After the cancellation, item 1002's stock on the backend must read 2 again.
        assertEquals(2, backend.items.getValue("1002").itemsAvailable)
    }
}
