/*
 * Opens the onboarding screen and walks its pages with the fragment's Next, Back, Skip and Got it
 * buttons. It checks which buttons show on which page and that Skip or Got it finishes the
 * activity.
 */
package com.app.tgtg.activities.access.onboarding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import app.onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Returns the activity together with its one onboarding fragment.
     */
    private fun open(): Pair<OnboardingActivity, OnboardingFragment> {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Idling lets the pending fragment transaction commit; single() would fail on none or
        // several fragments.
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.single() as OnboardingFragment
        return activity to fragment
    }

    @Test
    fun nextAndBackMoveThroughThePagesAndGotItEndsThem() {
        val (activity, fragment) = open()
        val binding = fragment.binding!!
        val pager = binding.onboardingViewPager
        assertEquals(4, pager.adapter!!.itemCount)
        // The pager's first child is its inner RecyclerView, whose first child is the first page's
        // view.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(activity.getString(R.string.onboarding_explore_title), page.findViewById<TextView>(R.id.tvTitle)!!.text)
        val animation = page.findViewById<LottieAnimationView>(R.id.lottieAnimationView)!!
        // The animation loads off the main thread: up to 200 passes of a 10 ms sleep and a looper
        // idle, about two seconds, before the null check fails.
        for (i in 0 until 200) if (animation.composition == null) { Thread.sleep(10); ShadowLooper.idleMainLooper() }
        assertNotNull(animation.composition)
        assertEquals(View.GONE, binding.btnBack.visibility)

        binding.btnNext.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, binding.btnBack.visibility)
        binding.btnNext.performClick()
        binding.btnNext.performClick()
        // Two more taps from page 1 reach page 3, the last of the four, where Skip gives way to
        // Got it.
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, binding.btnSkip.visibility)
        assertEquals(View.VISIBLE, binding.btnGotIt.visibility)

        binding.btnBack.performClick()
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, binding.btnSkip.visibility)
        // Next from page 2 only returns to the last page; it does not finish the activity.
        binding.btnNext.performClick()
        assertFalse(activity.isFinishing)

        binding.btnGotIt.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipEndsThePagesOnAnyPage() {
        val (activity, fragment) = open()
        fragment.binding!!.btnNext.performClick()

        fragment.binding!!.btnSkip.performClick()

        assertTrue(activity.isFinishing)
    }
}
