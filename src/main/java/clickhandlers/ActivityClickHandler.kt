package clickhandlers

import androidx.core.util.Consumer
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity

/** Kind 6: the phone explanation's yes moves on with the phone prompt still among the destinations. */
class ActivityClickHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(view: Any?) = (target as PhoneExplanationActivity).navigateForward(true)
}
