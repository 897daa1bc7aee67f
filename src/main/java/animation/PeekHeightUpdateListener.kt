package animation

import android.animation.ValueAnimator
import discoversheet.DiscoverSheetFragment

/**
 * Kind 2: the Discover sheet's container takes each animated value as its height, so the sheet
 * settles on its peek height.
 */
class PeekHeightUpdateListener(val owner: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val container = (owner as DiscoverSheetFragment).binding!!.sheetContainer
        container.layoutParams = container.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
