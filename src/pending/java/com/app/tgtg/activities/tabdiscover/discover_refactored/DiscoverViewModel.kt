// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabdiscover.discover_refactored

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository
import app.repository.UserRepository
import app.database.RepositoryProvider
import app.analytics2.Analytics

class DiscoverViewModel(itemRepository: ItemRepository, userRepository: UserRepository, repositoryProvider: RepositoryProvider, analytics: Analytics) : ViewModel()
