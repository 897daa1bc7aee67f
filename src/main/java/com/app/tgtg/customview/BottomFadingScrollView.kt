package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view that fades only its bottom edge, hinting that more text follows.
 */
class BottomFadingScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getTopFadingEdgeStrength(): Float = 0f
}
