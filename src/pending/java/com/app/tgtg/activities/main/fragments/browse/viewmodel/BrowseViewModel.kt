// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

class BrowseViewModel(itemRepository: ItemRepository) : ViewModel()
