package com.app.tgtg.customview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.customview.GoToSettingsPopupAction
import app.customview.RequestLocationPermissionAction
import app.prefs.AppPreferences
import app.state.LoadResult
import com.app.tgtg.R
import app.util.Helpers
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * A screen's error state: a message and a button that runs [retryAction], or with no location one
 * that asks for the device's (request 201), or once it is refused for good offers the app's settings
 * (request 223); [showResult] fills it in for a list's [LoadResult].
 */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var retryAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.generic_error_view, this)
        findViewById<View>(R.id.btnRetry)!!.setOnClickListener { retryAction?.invoke() }
        // Asked before and refused for good (Android shows neither its rationale nor its dialog again): only the app's
        // settings can allow it.
        Helpers.onClick(findViewById(R.id.btnUseLocation)!!) {
            val refusedForGood = AppPreferences.hasAskedForLocation() && !ActivityCompat.shouldShowRequestPermissionRationale(
                FragmentComponentManager.findActivity(context) as Activity, Manifest.permission.ACCESS_FINE_LOCATION)
            if (refusedForGood) GoToSettingsPopupAction(this)(it) else RequestLocationPermissionAction(this)(it)
        }
    }

    fun showResult(result: LoadResult) {
        val message = when (result) {
            LoadResult.Loading -> R.string.favorites_finding_location
            LoadResult.NoLocation -> R.string.favorites_no_location
            is LoadResult.Retry -> R.string.generic_error_view_message
        }
        findViewById<TextView>(R.id.tvErrorMessage)!!.setText(message)
        retryAction = (result as? LoadResult.Retry)?.action
        findViewById<View>(R.id.btnRetry)!!.visibility = if (retryAction == null) GONE else VISIBLE
        findViewById<View>(R.id.btnUseLocation)!!.visibility = if (result == LoadResult.NoLocation) VISIBLE else GONE
    }
}
