package eventhandlers

import app.base.ActivityHost
import app.util.DeviceInfo
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import io.reactivex.functions.Consumer

/** Kind 4: the e-mail opt-in screen's negative button keeps clear of the navigation bar, as DispatchingCallback kind 6 does the phone screen's. */
class ActivityEventConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        DeviceInfo.applyBottomMargin((target as EmailExplanationActivity).binding.negativeButton, (event as ActivityHost.Margins).navigationBarHeight)
    }
}
