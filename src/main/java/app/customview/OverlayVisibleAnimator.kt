/*
 * Per frame, stores the animator's Float value as overlay progress, marks the animation as
 * started, and requests a redraw.
 */
package app.customview

import android.animation.ValueAnimator
import com.app.tgtg.customview.LocationpickerOverlayGoogle

class OverlayVisibleAnimator(private val overlay: LocationpickerOverlayGoogle, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation2: ValueAnimator) {
        overlay.animationProgress = animator.animatedValue as Float
        overlay.animationStarted = true
        overlay.invalidate()
    }
}
