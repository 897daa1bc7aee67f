package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The collection alert banner: one line of text that the banner runnables set.
 */
class AlertBanner(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setMessage(message: String) {
        text = message
    }
}
