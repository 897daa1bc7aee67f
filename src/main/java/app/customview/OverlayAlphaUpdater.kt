/*
 * Copies each animated Float frame into the overlay's progress and invalidates the overlay so it
 * redraws.
 */
package app.customview

import android.animation.ValueAnimator
import com.app.tgtg.customview.LocationpickerOverlayGoogle

class OverlayAlphaUpdater(private val overlay: LocationpickerOverlayGoogle, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation2: ValueAnimator) {
        overlay.animationProgress = animator.animatedValue as Float
        overlay.invalidate()
    }
}
