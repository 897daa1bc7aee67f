// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.database.RepositoryProvider

class HiddenStoresViewModel(itemRepository: ItemRepository, repositoryProvider: RepositoryProvider) : ViewModel()
