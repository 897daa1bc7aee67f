/*
 * Sends an unlock request with the code and the current user's id, and reduces the backend's
 * answer to one boolean for the caller. The request runs asynchronously through Retrofit's
 * enqueue, so unlock returns at once.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.core.util.Consumer
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.database.RepositoryProvider
import app.items.ItemCache
import app.repository.ItemRepository
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnlockHiddenStoreViewModel(
    val itemRepository: ItemRepository,
    val repositoryProvider: RepositoryProvider,
    val itemCache: ItemCache,
) : ViewModel() {
    @JvmField
    val analytics = Analytics


    /** Asks the backend to unlock the store of [code]; [callback] hears whether the store is now unlocked. */
    fun unlock(code: String, callback: Consumer<Boolean>) {
        itemRepository.apiService.unlockHiddenStore(UnlockHiddenStoreRequest(code, repositoryProvider.currentUserId()))
            .enqueue(object : Callback<UnlockHiddenStoreResponse> {
                override fun onResponse(call: Call<UnlockHiddenStoreResponse>, response: Response<UnlockHiddenStoreResponse>) {
                    // A response without a body, such as an HTTP error, gives a null state. Null
                    // equals neither accepted value, so it counts as not unlocked.
                    val state = response.body()?.state
                    // Case is ignored, so "ok" or "Already_Unlocked" also count, and an already
                    // unlocked store is reported as success.
                    callback.accept(state.equals("OK", true) || state.equals("ALREADY_UNLOCKED", true))
                }

                override fun onFailure(call: Call<UnlockHiddenStoreResponse>, t: Throwable) = callback.accept(false)
            })
    }
}
