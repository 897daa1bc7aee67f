/*
 * Loads voucher store filters for the stored user through the shared API service, following the
 * same steps as the details call: validate the token, then refresh and retry once when the first
 * request fails with HTTP 401.
 */
package app.voucher.detail

import app.api.ServerHolder
import app.database.RepositoryProvider
import app.util.TokenUtil
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import app.util.Helpers

/**
 * Fetches the voucher filter; on a 401 the token is refreshed and the request is retried once.
 */
suspend fun getVoucherFilter(voucherFilterId: String): Any?{
	TokenUtil.validateToken()
	return try {
		requestVoucherFilter(voucherFilterId)
	} catch (ex: Exception) {
		if (Helpers.isHttpError(ex, 401)) {
			if (TokenUtil.refreshToken()) {
				requestVoucherFilter(voucherFilterId)
			} else {
				// If the refresh fails, the original 401 exception is rethrown.
				throw ex
			}
		} else {
			throw ex
		}
	}
}

private suspend fun requestVoucherFilter(voucherFilterId: String): Any? {

	if (ServerHolder.instance == null) ServerHolder.instance = ServerHolder(true, true)
	// The filter id is passed as the voucherId argument.
	return ServerHolder.instance!!.apiService.getVoucherStoreFilters(
		voucherId = voucherFilterId,
		request = VoucherFilterRequest(userId = RepositoryProvider.instance.user().userId)
	)
}
