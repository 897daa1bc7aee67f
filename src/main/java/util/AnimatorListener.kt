package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animator listener that runs [onEnd], when set, once the animation ends. */
class AnimatorListener : AnimatorListenerAdapter() {
    var onEnd: (() -> Unit)? = null

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
}
