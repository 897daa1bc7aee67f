/*
 * Adapts MotionLayout's four-callback listener to two optional lambdas. Progress changes and
 * completions are forwarded with their arguments unchanged, while start and trigger callbacks are
 * dropped, so a caller supplies only what it uses.
 */
package util

import androidx.constraintlayout.motion.widget.MotionLayout

/** A MotionLayout transition listener made of the actions given; unset ones do nothing. */
class TransitionListener(
    private val onTransitionChange: ((MotionLayout?, Int, Int, Float) -> Unit)? = null,
    private val onTransitionCompleted: ((MotionLayout?, Int) -> Unit)? = null,
) : MotionLayout.TransitionListener {
    /**
     * Starts are not forwarded, so no lambda can react to them.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        onTransitionChange?.invoke(motionLayout, startId, endId, progress)
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        onTransitionCompleted?.invoke(motionLayout, currentId)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
