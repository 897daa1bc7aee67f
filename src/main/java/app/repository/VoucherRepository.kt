/*
 * Fetches voucher details and the voucher list for the current user. Both methods validate the
 * token before the request. When the request fails with HTTP 401, they refresh the token and
 * repeat the same request once. Any other error, or a failed refresh, rethrows the original
 * exception.
 */
package app.repository

import app.api.ApiService
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherList
import app.util.Helpers
import app.database.RepositoryProvider
import app.util.TokenUtil

class VoucherRepository(
    val apiService: ApiService,
    val userProvider: RepositoryProvider
) {
    suspend fun getVoucherDetails(voucherId: String): VoucherDetails {
        // Validation runs before the try, so an exception from it is never handled by the 401
        // retry below.
        TokenUtil.validateToken()
        try {
            // If the retry itself throws, that second exception propagates rather than the first.
            return apiService.getVoucherDetails(
                voucherId,
                VoucherDetailRequest(userProvider.user().userId)
            )
        } catch (error: Exception) {
            // On a 401, refresh the token and retry once
            if (!Helpers.isHttpError(error, 401)) throw error
            val refreshSuccessful = TokenUtil.refreshToken()
            if (refreshSuccessful) {
                // user() is called again here instead of reusing the first attempt's user id.
                return apiService.getVoucherDetails(
                    voucherId,
                    VoucherDetailRequest(userProvider.user().userId)
                )
            } else {
                throw error
            }
        }
    }
    /**
     * Same flow as getVoucherDetails. Only the first 401 triggers a refresh, so a 401 on the retry
     * goes straight to the caller.
     */
    suspend fun getVoucherList(): VoucherList {
        TokenUtil.validateToken()
        try {
            return apiService.listVouchers(
                VoucherListRequest(userProvider.user().userId)
            )
        } catch (error: Exception) {
            // On a 401, refresh the token and retry once
            if (!Helpers.isHttpError(error, 401)) throw error
            val refreshSuccessful = TokenUtil.refreshToken()
            if (refreshSuccessful) {
                return apiService.listVouchers(
                    VoucherListRequest(userProvider.user().userId)
                )
            } else {
                throw error
            }
        }
    }

}
