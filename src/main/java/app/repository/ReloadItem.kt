/*
 * Reloads one item by id for the current user and location, retrying once with a refreshed token
 * when the first request gets an HTTP 401.
 */
package app.repository

import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import app.util.Helpers
import app.util.TokenUtil

class ReloadItem(private val itemRepository: ItemRepository, private val itemId: String) {

    suspend operator fun invoke(): Item {
        // Location and user id are read once, before token validation, and reused for both
        // attempts; a null user id is sent as an empty string.
        val location = itemRepository.locationManager.getLocation()
        val userId = itemRepository.userProvider.user().userId
        TokenUtil.validateToken()
        try {
            return itemRepository.apiService.getItem(
                itemId,
                ItemRequest().setUserId(userId ?: "")
                    .setOrigin(location)
            )
        } catch (error: Exception) {
            // On a 401, refresh the token and retry once
            if (!Helpers.isHttpError(error, 401)) throw error
            val refreshSuccessful = TokenUtil.refreshToken()
            if (refreshSuccessful) {
                return itemRepository.apiService.getItem(
                    itemId,
                    ItemRequest().setUserId(userId ?: "")
                        .setOrigin(location)
                )
            }
            throw error
        }
    }
}
