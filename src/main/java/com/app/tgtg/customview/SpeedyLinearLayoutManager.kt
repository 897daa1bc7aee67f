/*
 * A LinearLayoutManager whose smooth scrolls run through SpeedScroller. SpeedScroller sets a fixed
 * time per pixel from the screen density, so animated jumps to a position move at a set pace.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?) : super(context)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is built on each call because each one targets a single position. The
        // state argument is not used.
        val linearSmoothScroller = SpeedScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class SpeedScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel. On a 480 dpi screen this gives 50/480 ≈ 0.104 ms, so
            // scrolling 1000 px takes about 104 ms.
            return 50f / displayMetrics.densityDpi
        }
    }
}
