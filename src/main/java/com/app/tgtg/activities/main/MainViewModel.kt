package com.app.tgtg.activities.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the main screen's tabs share: whether a store owner's business mode is on, which the main
 * screen follows to the store's web page and back, and the bottom navigation's height.
 */
class MainViewModel : ViewModel() {
    val businessMode = MutableLiveData<Boolean>()

    /** The bottom navigation's height in pixels, once laid out. */
    var bottomNavViewHeight = 0

    fun setBusinessMode(on: Boolean) {
        businessMode.value = on
    }
}
