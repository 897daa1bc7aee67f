package eventhandlers

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import io.reactivex.functions.Consumer

/** Kinds 4 (e-mail) and 6 (phone): an opt-in screen's negative button keeps clear of the navigation bar. */
class ActivityEventConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        if (event !is WindowInsetsCompat) return
        val button = if (kind == 4) (target as EmailExplanationActivity).binding.negativeButton
        else (target as PhoneExplanationActivity).binding.negativeButton
        button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = event.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
    }
}
