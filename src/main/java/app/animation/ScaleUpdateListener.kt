package app.animation

import android.animation.ValueAnimator
import android.view.View

/** Scales the view evenly to the animator's current value. kind tells which animation it serves. */
class ScaleUpdateListener(private val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }
}
