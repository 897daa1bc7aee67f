// The browse list's view model (AppComponent's view-model key 0); nothing in the tree shows a browse list.
package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

class BrowseViewModel(itemRepository: ItemRepository) : ViewModel()
