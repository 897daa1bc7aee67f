// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.itemview

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.database.RepositoryProvider
import app.analytics2.Analytics
import androidx.lifecycle.SavedStateHandle

class ItemViewViewModel(itemRepository: ItemRepository, repositoryProvider: RepositoryProvider, analytics: Analytics, savedStateHandle: SavedStateHandle) : ViewModel()
