/*
 * Fetches one Item for the stored user's id through the shared API service, validating the token
 * before the first attempt.
 */
package app.checkout.payment

import app.util.TokenUtil
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import app.util.Helpers
import app.api.ServerHolder
import app.database.RepositoryProvider

suspend fun getItemContinuation(itemId: String): Item? {
    TokenUtil.validateToken()
    // An unauthorized request is retried once after a successful token refresh
    return try {
        fetchItem(itemId)
    } catch (exception: Exception) {
        // A failed refresh or any non-401 error is rethrown, and exceptions from the retry itself
        // propagate uncaught.
        if (Helpers.isHttpError(exception, 401) && TokenUtil.refreshToken()) return fetchItem(
            itemId
        )
        else throw exception
    }
}

private suspend fun fetchItem(itemId: String): Item? {
    // Creates the shared server holder on first use; later calls reuse it.
    if (ServerHolder.instance == null) ServerHolder.instance = ServerHolder(true, true)
    return ServerHolder.instance!!.apiService.getItem(
        itemId, ItemRequest().setUserId(
            RepositoryProvider.instance.user().userId!!
        )
    )
}
