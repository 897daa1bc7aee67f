/*
 * Updates the onboarding buttons as the view pager changes page. Page 0 hides Back, page 3 swaps
 * Skip for a fading-in Got it, and other pages show Skip and Back. The fragment's animateOnEnter
 * flag makes Back fade in only on arrival from page 0.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import app.util.Helpers

class OnboardingPageListener constructor(
    private val fragment: OnboardingFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                Helpers.setVisible(fragment.binding!!.btnBack, false)
                fragment.animateOnEnter = true
            }

            1 -> {
                Helpers.setVisible(fragment.binding!!.btnSkip, true)
                Helpers.setVisible(fragment.binding!!.btnBack, true)
                Helpers.setVisible(fragment.binding!!.btnGotIt, false)

                if (fragment.animateOnEnter) {
                    fragment.fadeIn(fragment.binding!!.btnBack)
                    // The flag is set again only on page 0, so reaching page 1 from page 2 shows
                    // Back without a fade.
                    fragment.animateOnEnter = false
                }
            }

            3 -> {
                Helpers.setVisible(fragment.binding!!.btnSkip, false)
                Helpers.setVisible(fragment.binding!!.btnGotIt, true)
                fragment.fadeIn(fragment.binding!!.btnGotIt)
            }

            else -> {
                Helpers.setVisible(fragment.binding!!.btnSkip, true)
                Helpers.setVisible(fragment.binding!!.btnBack, true)
                Helpers.setVisible(fragment.binding!!.btnGotIt, false)
            }
        }
    }
}
