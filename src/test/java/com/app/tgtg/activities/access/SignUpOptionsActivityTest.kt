package com.app.tgtg.activities.access

import android.widget.Button
import com.app.tgtg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpOptionsActivityTest {

    @Test
    fun emailChoiceOpensTheEmailScreenAndThirdPartyAnswersNotSignedIn() {
        val activity = Robolectric.buildActivity(SignUpOptionsActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.btnGoogle)!!.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<Button>(R.id.btnEmail)!!.performClick()
        assertEquals(EmailAccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
