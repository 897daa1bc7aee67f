package app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.util.Consumer

/** An animator listener made of the actions set on it; unset ones do nothing. */
class SimpleAnimatorListener : AnimatorListenerAdapter() {
    var endAction: Consumer<Animator>? = null

    override fun onAnimationEnd(animation: Animator) {
        endAction?.accept(animation)
    }
}
