package app.howitworks

import android.view.ViewTreeObserver
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

/**
 * The how-it-works step's animation was laid out: the listener comes off, so it runs once.
 */
class StepLayoutListener(val activity: HowDoesItWorkActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.findCachedView(R.id.fourthStepDottedAnimation)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
