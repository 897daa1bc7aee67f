package extensions

import android.app.Activity
import com.app.tgtg.R

/** Finishes the screen, sliding it out the way it came in. */
fun Activity.closeActivity() {
    finish()
    overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
}
