/*
 * Opens this app's system settings page from the activity behind the error view.
 */
package app.customview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.app.tgtg.customview.GenericErrorView

class OpenAppSettingsAction(private val errorView: GenericErrorView) : () -> Unit {
    override fun invoke() {
        // The package-scheme URI selects this app's details page, and request code 223 identifies
        // the return in the activity's onActivityResult.
        val appDetailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", errorView.context.packageName, null)
        }

        (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(errorView.context) as Activity).startActivityForResult(appDetailsIntent, 223)
    }
}
