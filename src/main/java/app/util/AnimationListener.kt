package app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animator listener that runs [onEnd], when set, as the animation ends. */
class AnimationListener : AnimatorListenerAdapter() {
    var onEnd: (() -> Unit)? = null

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
}
