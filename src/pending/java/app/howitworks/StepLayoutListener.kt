// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/AnimationEndListener (its how-it-works kind) compiles against.
package app.howitworks

import android.view.ViewTreeObserver
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

class StepLayoutListener(val activity: HowDoesItWorkActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}
