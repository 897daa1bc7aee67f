package solbenia

import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch

class DeleteItemAction(val activity: HiddenStoresActivity, val item: Item) :
    () -> Unit {
    /**
     * The list is emptied and hidden before the request starts, so the loading view shows until
     * loadSolbeNia refreshes it.
     */
    override fun invoke() {
        activity.binding.loadingView.visibility = View.VISIBLE
        activity.binding.recyclerView.visibility = View.GONE
        activity.adapter.items.clear()
        activity.adapter.notifyDataSetChanged()

        activity.viewModel.apply {
            viewModelScope.launch {
                try {
                    val request = RemoveHiddenStoreRequest(
                        item.store.store_id,
                        userRepository.user().userId
                    )
                    itemRepository.apiService.removeHiddenStore(request)
                    loadSolbeNia()
                } catch (e: Exception) {
                    // The list comes back, or the error view with its retry.
                    loadSolbeNia()
                }
            }
        }
    }
}
