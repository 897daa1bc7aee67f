/*
 * Moves the onboarding view pager back one page on each back press. On the first page the press is
 * consumed and nothing happens.
 */
package app.onboarding

import androidx.activity.OnBackPressedCallback
import app.util.DeviceInfo

class OnboardingBackCallback constructor(
    private val fragment: OnboardingFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val currentPosition = fragment.binding!!.onboardingViewPager.currentItem
        if (currentPosition == 0) return

        val viewPager = fragment.binding!!.onboardingViewPager
        DeviceInfo.goToPreviousPage(viewPager, false, 1)
    }
}
