// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.database.RepositoryProvider
import app.items.ItemCache

class UnlockHiddenStoreViewModel(itemRepository: ItemRepository, repositoryProvider: RepositoryProvider, itemCache: ItemCache) : ViewModel()
