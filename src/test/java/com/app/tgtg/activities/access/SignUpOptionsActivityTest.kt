/*
 * Checks that the sign-up options screen offers a single button, for email, and that tapping it
 * opens the email sign-in screen.
 */
package com.app.tgtg.activities.access

import android.view.ViewGroup
import android.widget.Button
import com.app.tgtg.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpOptionsActivityTest {

    @Test
    fun theScreenOffersOnlyTheEmailChoiceWhichOpensTheEmailScreen() {
        val activity = Robolectric.buildActivity(SignUpOptionsActivity::class.java).setup().get()

        // Only the direct children of the content view's root layout are checked, so a button
        // nested deeper would not be counted.
        val layout = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(listOf(R.id.btnEmail), (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<Button>().map { it.id })
        activity.findViewById<Button>(R.id.btnEmail)!!.performClick()
        assertEquals(EmailAccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
