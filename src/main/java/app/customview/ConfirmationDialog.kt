package app.customview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.ServerHolder
import app.database.RepositoryProvider
import com.app.tgtg.R
import com.app.tgtg.activities.access.landing.LandingActivity
import kotlinx.coroutines.launch

/** A confirmation the screens ask for: its texts and what a confirmed answer does. */
enum class ConfirmationDialogTemplate(
    val title: Int,
    val description: Int,
    val positive: Int,
    val negative: Int,
    val action: (Activity) -> Unit,
) {
    /** Logging out: the backend ends the session, the device forgets it, the landing screen shows. */
    CONFIRM_EXIT(R.string.logout_popup_title, R.string.logout_popup_description, R.string.logout_popup_positive_button,
        R.string.logout_popup_negative_button, { activity ->
            (activity as LifecycleOwner).lifecycleScope.launch {
                // The device signs out even when the backend can't be reached.
                runCatching { (ServerHolder.instance ?: ServerHolder(true, true)).apiService.logout() }
                RepositoryProvider.instance.logout()
                activity.startActivity(Intent(activity, LandingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
            }
        }),
}

/** Shows a template's confirmation over the dimmed screen; the template's action runs when confirmed. */
object ConfirmationDialog {
    fun showWithBlurAndAction(context: Context, template: ConfirmationDialogTemplate) {
        val activity = context as Activity
        ConfirmPopupBuilder(activity)
            .setTitleRes(template.title)
            .setDescriptionRes(template.description)
            .setPositiveTextRes(template.positive)
            .setNegativeTextRes(template.negative)
            .setPositiveAction { template.action(activity) }
            .show()
    }
}
