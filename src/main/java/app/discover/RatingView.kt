package app.discover

import android.content.Context
import android.view.View
import app.obnedor.callbacks.UiActionRunnable
import com.app.tgtg.R

/** The row that asks whether the last order was good: an answer plays the stars and closes the row. */
class RatingView(context: Context) : DiscoverRowView(context, R.layout.discover_rating) {

    @JvmField
    val stars = arrayListOf<View>(
        requireViewById(R.id.star1), requireViewById(R.id.star2), requireViewById(R.id.star3),
        requireViewById(R.id.star4), requireViewById(R.id.star5)
    )

    /** Pulses the stars one after another. */
    fun onAnswerSelected() {
        stars.indices.forEach { postDelayed(StarAnimationRunnable(it, this), it * 100L) }
    }

    /** Closes the row once the stars have played. */
    fun sendAnswer(liked: Boolean) {
        postDelayed(UiActionRunnable(this, 10), stars.size * 100L + 350)
    }

    companion object {
        /** Closes the row as its close button does. */
        @JvmStatic
        fun update(view: RatingView) {
            view.requireViewById<View>(R.id.btnClose).performClick()
        }
    }
}
