// Placeholder until the issue that owns it: the plainest form that AppComponent and app/checkout/callbacks/ScreenObserver
// compile against.
package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.ViewModel
import app.repository.ItemRepository

class FragmentFavoritesViewModel(itemRepository: ItemRepository) : ViewModel() {
    @JvmField
    var pageSize = 0
    @JvmField
    var page = 0
    @JvmField
    var maxPage = 0
    @JvmField
    var isLastPage = false
}
