package app.customview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The popup's content: setup inflates the given layout into it and caps its height at maxHeight.
 */
class ConfirmPopupView(context: Context) : FrameLayout(context) {
    private var maxHeight: Int = Int.MAX_VALUE

    fun setup(maxHeight: Int, layoutRes: Int) {
        this.maxHeight = maxHeight
        View.inflate(context, layoutRes, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val capped = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(capped, MeasureSpec.AT_MOST))
    }
}
