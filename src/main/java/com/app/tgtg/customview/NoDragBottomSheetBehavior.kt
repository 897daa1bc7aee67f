/*
 * A BottomSheetBehavior that passes every touch except moves on to the Material behavior. The
 * sheet keeps its other touch handling but ignores drag gestures.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class NoDragBottomSheetBehavior<V : View> : BottomSheetBehavior<View> {

    constructor() : super() {}
    /**
     * The non-null assertion makes a null context fail here with a NullPointerException.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    // Move events are not intercepted, so the sheet cannot be dragged
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_MOVE) {
            false
        } else super.onInterceptTouchEvent(parent, child, event)
    }
}
