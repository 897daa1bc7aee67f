/*
 * On a tap of the verify-email banner, starts VerifyBannerCoroutine for the fragment's view model
 * through CoroutineLauncher, passing the model's viewModelScope.
 */
package app.menu

import android.view.View

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher

import discover.VerifyBannerCoroutine

class VerifyEmailClickHandler(private val fragment: DiscoverFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val model = fragment.viewModel
        CoroutineLauncher.launch(model.viewModelScope, null, null, VerifyBannerCoroutine(model, null), 3, null)
    }
}
