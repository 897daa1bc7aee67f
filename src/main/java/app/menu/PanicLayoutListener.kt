/*
 * One-shot layout listener: once the panic banner has been laid out it unregisters itself and
 * schedules a scroll by the banner's height minus 2.
 */
package app.menu

import android.view.View
import android.view.ViewTreeObserver

import databinding.PanicMessageViewBinding

class PanicLayoutListener(private val view: View, private val fragment: DiscoverFragment, private val binding: PanicMessageViewBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.scheduleScroll(binding.panicBanner.height - 2)
    }
}
