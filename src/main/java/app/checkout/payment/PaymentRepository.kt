/*
 * Exposes the checkout order and payment endpoints as suspend calls that return the decoded server
 * response. Each public method runs the same sequence: TokenUtil.validateToken, then the endpoint,
 * and on an exception it asks Helpers.isHttpError whether it was a 401 before refreshing and
 * retrying. api() is looked up again for the retry, so that attempt goes through whatever
 * ServerHolder.instance holds at that moment. The retry sits outside any try, so a second failure
 * of any kind, another 401 included, goes straight to the caller.
 */
package app.checkout.payment

import app.api.ApiService
import app.api.ServerHolder
import app.database.BiodataDao
import app.database.PaymentDataDao
import app.util.TokenUtil
import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import app.util.Helpers

// Every call validates the token first; on a 401 it refreshes the token once and retries.
class PaymentRepository(
    val apiService: BiodataDao,
    val sessionStore: PaymentDataDao
) {

    // Creates the shared server holder on first use.
    private fun api(): ApiService {
        if (ServerHolder.instance == null) {
            // Once set here, the holder is reused by every later call and by other code that reads
            // ServerHolder.instance.
            ServerHolder.instance = ServerHolder(true, true)
        }
        return ServerHolder.instance!!.apiService
    }


    /**
     * A fresh CancelOrderRequest is built for each attempt; only the order id varies the request.
     */
    suspend fun cancelOrder(orderId: String): AbortOrderResponse {
        TokenUtil.validateToken()
        return try {
            api().abortOrder(orderId, CancelOrderRequest())
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401)) {
                val refreshed = TokenUtil.refreshToken()
                // When the refresh reports failure, the original 401 exception is rethrown rather
                // than a new one, so callers see the server's error.
                if (!refreshed) throw e
                api().abortOrder(orderId, CancelOrderRequest())
            } else throw e
        }
    }

    /** The user's payment methods (saved cards first). */
    suspend fun getPaymentMethods(request: PaymentMethodsRequest): ArrayList<PaymentMethods> {
        TokenUtil.validateToken()
        val response = try {
            api().getPaymentMethods(request)
        } catch (e: Exception) {
            // Same rule as the other methods in one condition: short-circuiting means refreshToken
            // is only called for a 401, and any other error or a failed refresh rethrows the
            // original exception.
            if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
            api().getPaymentMethods(request)
        }
        // A null list in the response becomes an empty result. ArrayList(...) copies the elements,
        // so callers may change the returned list without touching the response object.
        return ArrayList(response.paymentMethods.orEmpty())
    }

    /**
     * Returns the biometrics response for the given order id unchanged.
     */
    suspend fun getBioData(orderId: String): BiometricsResponse {
        TokenUtil.validateToken()
        return try {
            api().getPaymentBiometrics(orderId)
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401)) {
                val refreshed = TokenUtil.refreshToken()
                if (!refreshed) throw e
                api().getPaymentBiometrics(orderId)
            } else throw e
        }
    }

    /**
     * Reads the order's current state. Nothing is cached, so each call reaches the server.
     */
    suspend fun getOrderStatus(orderId: String): OrderInfo {
        TokenUtil.validateToken()
        return try {
            api().getOrderStatus(orderId)
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401)) {
                val refreshed = TokenUtil.refreshToken()
                if (!refreshed) throw e
                api().getOrderStatus(orderId)
            } else throw e
        }
    }

    /**
     * Reads the payment record for an order through the getPayment endpoint.
     */
    suspend fun getPaymentStatus(orderId: String): PaymentResponse {
        TokenUtil.validateToken()
        return try {
            api().getPayment(orderId)
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401)) {
                val refreshed = TokenUtil.refreshToken()
                if (!refreshed) throw e
                api().getPayment(orderId)
            } else throw e
        }
    }

    /**
     * Two values share the name paymentProvider: the property read from paymentMethods, which must
     * be non-null, and the string parameter. Both go into the Authorization, with the property in
     * the second position and the parameter in the third.
     */
    suspend fun payForOrder(
        orderId: String,
        payload: AuthorizationPayload,
        paymentMethods: PaymentMethods,
        paymentProvider: String
    ): PaymentResponse {
        TokenUtil.validateToken()
        return try {
            val service = api()
            // A null paymentProvider throws here inside the try, so it reaches the catch and is
            // rethrown unless Helpers.isHttpError(e, 401) holds.
            val authorization = Authorization(payload, paymentMethods.paymentProvider!!, paymentProvider)
            // Only this request is sent, and it is wrapped in a CreatePaymentRequest.
            service.payOrder(orderId, CreatePaymentRequest(authorization))
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401)) {
                val refreshed = TokenUtil.refreshToken()
                if (!refreshed) throw e
                val service = api()
                // The Authorization is rebuilt from the same inputs for the retry, so both
                // attempts send equal content.
                val authorization = Authorization(payload, paymentMethods.paymentProvider!!, paymentProvider)
                service.payOrder(orderId, CreatePaymentRequest(authorization))
            } else throw e
        }
    }

    /**
     * The token parameter goes inside the request body next to the payload, and TokenUtil still
     * validates and refreshes its own token separately.
     */
    suspend fun sendAdditionalAuthPayload(
        orderId: String,
        token: String,
        payload: AuthorizationPayload
    ): PaymentResponse {
        TokenUtil.validateToken()
        return try {
            api().additionalAuthorization(orderId, AdditionalAuthRequest(token, payload))
        } catch (e: Exception) {
            if (Helpers.isHttpError(e, 401)) {
                val refreshed = TokenUtil.refreshToken()
                if (!refreshed) throw e
                api().additionalAuthorization(orderId, AdditionalAuthRequest(token, payload))
            } else throw e
        }
    }
}
