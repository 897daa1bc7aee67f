package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.RepositoryProvider
import app.repository.ItemRepository
import app.util.TokenUtil
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch
import solbenia.HiddenStoreItemView

/** The user's hidden stores, one item each, as the backend lists them; null while they load. */
class HiddenStoresViewModel(val itemRepository: ItemRepository, val userRepository: RepositoryProvider) : ViewModel() {
    val hiddenStores = MutableLiveData<Result<List<Item>>?>()
    private val displayMode = MutableLiveData(HiddenStoreItemView.DEFAULT_MODE)

    /** DEFAULT_MODE opens a store from its row, 1 shows each row's delete button. */
    fun displayMode() = displayMode

    fun loadSolbeNia() {
        hiddenStores.value = null
        viewModelScope.launch {
            hiddenStores.value = runCatching {
                TokenUtil.validateToken()
                val request = ListItemRequest(userId = userRepository.currentUserId(), hiddenOnly = true)
                itemRepository.apiService.listItems(request).items
            }
        }
    }

    fun retry() = loadSolbeNia()
}
