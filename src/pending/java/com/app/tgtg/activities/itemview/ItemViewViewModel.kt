// Placeholder until the issue that owns it: the plainest form that AppComponent and
// com/adyen/checkout/issuerlist/IssuerListObserver compile against.
package com.app.tgtg.activities.itemview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.database.RepositoryProvider
import app.analytics2.Analytics
import androidx.lifecycle.SavedStateHandle
import com.app.tgtg.model.remote.item.response.Item

class ItemViewViewModel(itemRepository: ItemRepository, repositoryProvider: RepositoryProvider, analytics: Analytics, val savedStateHandle: SavedStateHandle) : ViewModel() {
    val item: LiveData<Item> = MutableLiveData()
}
