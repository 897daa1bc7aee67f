/*
 * Animator listener that scales an image uniformly by copying each animated value to both axes;
 * the animator must emit Float values or the cast throws.
 */
package app.customview

import android.animation.ValueAnimator
import android.widget.ImageView

internal class ScaleAnimatorListener(private val imageView: ImageView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        imageView.scaleX = valueAnimator.animatedValue as Float
        imageView.scaleY = valueAnimator.animatedValue as Float
    }
}
