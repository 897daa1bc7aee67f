package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.customview.RequestLocationPermissionAction
import app.state.LoadResult
import com.app.tgtg.R
import com.braintreepayments.api.b0_2

/**
 * A screen's error state: a message and a button that runs [retryAction], or with no location one
 * that asks for the device's (request 201); [showResult] fills it in for a list's [LoadResult].
 */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var retryAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.generic_error_view, this)
        findViewById<View>(R.id.btnRetry)!!.setOnClickListener { retryAction?.invoke() }
        b0_2.j(findViewById(R.id.btnUseLocation)!!, RequestLocationPermissionAction(this))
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
