package landing

import android.view.View

/**
 * Click listener of the landing screen's start button (kind 0, the only kind there is).
 */
class StartClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // "Get started" is the sign-up button: it is tracked as Sign_Up and then takes the same
        // way as "Have an account", through the tracking consent to the sign-up options.
        val fragment = target as LandingFragment
        fragment.trackLandingButton(true)
        ClickHandler(fragment, 0).onClick(view)
    }
}
