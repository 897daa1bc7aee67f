// Placeholder until the issue that owns it: the plainest form that AppComponent and
// app/checkout/callbacks/IndexedClickListener (kind 3) compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.database.RepositoryProvider

class HiddenStoresViewModel(itemRepository: ItemRepository, repositoryProvider: RepositoryProvider) : ViewModel() {
    private val displayMode = MutableLiveData<Int>()

    fun displayMode() = displayMode
}
