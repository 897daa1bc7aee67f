/*
 * Loads a voucher's details for the stored user through the shared API service; getVoucherDetails
 * validates the token first, then wraps requestVoucherDetails with one refresh-and-retry on HTTP
 * 401.
 */
package app.voucher.detail

import app.api.ServerHolder
import app.database.RepositoryProvider
import app.util.TokenUtil
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import app.util.Helpers

/**
 * Fetches the details of a voucher; on a 401 the token is refreshed and the request is retried once.
 */
suspend fun getVoucherDetails(voucherId: String):Any?{
    TokenUtil.validateToken()
    return try {
        requestVoucherDetails(voucherId)
    } catch (ex: Exception) {
        if (Helpers.isHttpError(ex, 401)) {
            if (TokenUtil.refreshToken()) {
                // An exception from this retry, including another 401, leaves the catch and
                // reaches the caller.
                requestVoucherDetails(voucherId)
            } else {
                throw ex
            }
        } else {
            throw ex
        }
    }
}

private suspend fun requestVoucherDetails(voucherId: String): Any?{
    // Creates the shared server holder lazily on first use.
    if (ServerHolder.instance == null) ServerHolder.instance = ServerHolder(true, true)
    return ServerHolder.instance!!.apiService.getVoucherDetails(
        voucherId = voucherId, request = VoucherDetailRequest(
            userId = RepositoryProvider.instance.user().userId
        )
    )
}
