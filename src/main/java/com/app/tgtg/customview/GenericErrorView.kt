package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.app.tgtg.R

/**
 * A screen's error state: a message and a button that runs [retryAction].
 */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var retryAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.generic_error_view, this)
        findViewById<View>(R.id.btnRetry)!!.setOnClickListener { retryAction?.invoke() }
    }
}
