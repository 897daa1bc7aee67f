/*
 * One-shot layout listener: once the verify-email banner has been laid out it unregisters itself
 * and schedules a scroll by the banner's height minus 2.
 */
package app.menu

import android.view.View
import android.view.ViewTreeObserver

import databinding.VerifyEmailViewBinding

class VerifyEmailLayoutListener(private val view: View, private val fragment: DiscoverFragment, private val binding: VerifyEmailViewBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.scheduleScroll(binding.verifyEmailBanner.height - 2)
    }
}
