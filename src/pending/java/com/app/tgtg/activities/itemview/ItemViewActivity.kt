// Placeholder until the issue that owns it: the plainest form that AppComponent, app/checkout/callbacks/ScreenObserver and
// com/adyen/checkout/issuerlist/IssuerListObserver compile against.
package com.app.tgtg.activities.itemview

import androidx.appcompat.app.AppCompatActivity
import app.customview.LoadingPopupWindow
import databinding.ItemViewBinding

class ItemViewActivity : AppCompatActivity() {
    companion object {
        const val MARKER = 0
    }

    lateinit var viewModel: ItemViewViewModel
    lateinit var binding: ItemViewBinding
    @JvmField
    internal var loadingPopup: LoadingPopupWindow? = null

    fun showRandomBagInfo() {
    }
}
