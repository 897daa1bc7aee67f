package landing

import app.base.ActivityHost
import android.view.ViewGroup
import io.reactivex.functions.Consumer

/**
 * Kind 1 of app.obnedor.callbacks.DispatchingCallback, which cannot join the build yet: lifts the
 * "Have an account" button above the navigation bar by the bottom inset the host activity reports.
 */
class LandingBottomInsetCallback(val fragment: LandingFragment) : Consumer<ActivityHost.Margins> {
    // The button's own bottom margin from the layout; each inset is added to it, not to the last.
    private var baseMargin: Int? = null

    override fun accept(margins: ActivityHost.Margins) {
        val button = fragment.binding?.btnHaveAccount ?: return
        val params = button.layoutParams as ViewGroup.MarginLayoutParams
        val base = baseMargin ?: params.bottomMargin.also { baseMargin = it }
        params.bottomMargin = base + margins.navigationBarHeight
        button.layoutParams = params
    }
}
