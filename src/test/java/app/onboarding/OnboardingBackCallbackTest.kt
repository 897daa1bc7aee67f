/*
 * Checks that system back, sent through the activity's OnBackPressedDispatcher, moves the
 * onboarding pager back one page per press. On the first page it neither moves further nor
 * finishes the activity.
 */
package app.onboarding

import com.app.tgtg.activities.access.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingBackCallbackTest {

    @Test
    fun systemBackStepsBackAPageAndOnTheFirstPageKeepsTheScreen() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Idling lets the onboarding fragment be added before it is looked up; single() fails
        // unless exactly one fragment is present.
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.single() as OnboardingFragment
        val pager = fragment.binding!!.onboardingViewPager
        // Two clicks on next bring the pager from page 0 to page 2, so the two backs below step to
        // 1 and then 0.
        fragment.binding!!.btnNext.performClick()
        fragment.binding!!.btnNext.performClick()

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, pager.currentItem)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(0, pager.currentItem)
        assertFalse(activity.isFinishing)
    }
}
