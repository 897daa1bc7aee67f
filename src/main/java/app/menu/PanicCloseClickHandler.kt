/*
 * Closes the panic banner: hides it, schedules a scroll with the default offset and marks it
 * dismissed in the view model's banner state.
 */
package app.menu

import android.view.View

import databinding.PanicMessageViewBinding

class PanicCloseClickHandler(private val panicBinding: PanicMessageViewBinding, private val fragment: DiscoverFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        panicBinding.panicBanner.visibility = View.GONE
        fragment.scheduleScroll(DiscoverFragment.DEFAULT_SCROLL_OFFSET)
        fragment.viewModel.bannerState.panicDismissed = true
    }
}
