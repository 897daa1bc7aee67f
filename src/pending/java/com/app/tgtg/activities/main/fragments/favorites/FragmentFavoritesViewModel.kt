// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

class FragmentFavoritesViewModel(itemRepository: ItemRepository) : ViewModel()
