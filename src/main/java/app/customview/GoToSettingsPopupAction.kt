/*
 * Click handler that finds the activity behind the error view and shows a confirm popup offering
 * to open the app's system settings. The positive button runs the settings action, and the
 * negative button's text is not set in all caps.
 */
package app.customview

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

class GoToSettingsPopupAction(private val errorView: GenericErrorView) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(errorView.context) as Activity)
        ConfirmPopupBuilder(activity)
            .setTitleRes(R.string.generic_error_view_alert_go_to_settings_title)
            .setDescriptionRes(R.string.generic_error_view_alert_go_to_settings_description)
            .setPositiveTextRes(R.string.generic_error_view_alert_go_to_settings_positive_btn)
            .setPositiveAction(OpenAppSettingsAction(errorView))
            .setNegativeTextRes(R.string.generic_error_view_alert_go_to_settings_negative_btn)
            .apply { negativeAllCaps = false }
            .show()
    }
}
