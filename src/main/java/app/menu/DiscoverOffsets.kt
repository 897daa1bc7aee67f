package app.menu

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.activities.main.MainActivity
import databinding.VerifyEmailViewBinding

/** Moves the Discover list down by [offset] px, below the banner over it. */
private fun DiscoverFragment.offsetList(offset: Int) {
    scrollY = offset
    binding?.bucketListRecyclerView?.let { it.setPadding(it.paddingLeft, offset, it.paddingRight, it.paddingBottom) }
}

/** Once the main screen has laid out, offsets the list by [distance]. */
class LayoutOffsetHandler(
    private val fragment: DiscoverFragment,
    private val distance: Int,
    private val activity: MainActivity
) : io.reactivex.functions.Consumer<Any> {
    override fun accept(event: Any) = fragment.offsetList(distance)
}

/** Follows the banner's animation with the list offset; [kind] 0 is the Discover tab's. */
class OffsetAnimatorListener(private val fragment: DiscoverFragment, kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = fragment.offsetList(animation.animatedValue as Int)
}

/** Takes the verify banner out of the layout once it has faded; [kind] 0 is the Discover tab's. */
class BannerAnimationCallback(private val binding: VerifyEmailViewBinding, kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        binding.verifyEmailBanner.visibility = View.GONE
    }
}
