/*
 * Click handler that asks for fine-location permission from the activity behind the error view.
 * The answer arrives in that activity's onRequestPermissionsResult under request code 201.
 */
package app.customview

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import app.prefs.AppPreferences
import com.app.tgtg.customview.GenericErrorView

class RequestLocationPermissionAction(private val errorView: GenericErrorView) : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityCompat.requestPermissions(dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(errorView.context) as Activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 201)
        // Recorded as soon as the request is made, whatever the user answers.
        AppPreferences.setHasAskedForLocation(true)
    }
}
