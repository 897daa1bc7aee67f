// Placeholder until the issue that owns it: the plainest form that locationpicker/DelayedActionRunnable compiles against.
package animation

import android.animation.ValueAnimator

class PeekHeightUpdateListener(val owner: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {}
}
