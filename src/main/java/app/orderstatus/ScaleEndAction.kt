package app.orderstatus

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.R

/** Run when a rating star's pulse ends: the star shows lit. kind tells which animation it ends. */
class ScaleEndAction(private val view: View, val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        view.setBackgroundResource(R.drawable.ic_star_active)
    }
}
