/*
 * Switches an OrderRatingSheet to its star-rating step when invoked as a no-argument function. It
 * attaches a StarClickHandler to every star, sets the title, shows the stars and done button,
 * hides the rating card, tags and comment box, and fades the root back to full opacity.
 */
package app.customview

import android.view.View
import com.app.tgtg.R
import app.util.Helpers

class RatingContentRunnable(
    val sheet: OrderRatingSheet,
) : () -> Unit {

    override fun invoke() {
        for (star in sheet.stars) {
            Helpers.onClick(star, StarClickHandler(sheet))
        }
        sheet.binding.title.text =
            sheet.context.getString(R.string.order_rating_bottomsheet_title_content_rating)
        val iterator = sheet.stars.iterator()
        while (iterator.hasNext()) {
            iterator.next().visibility = View.VISIBLE
        }
        sheet.binding.ratingCard.visibility = View.GONE
        sheet.binding.tagsGroup.visibility = View.GONE
        sheet.binding.commentBox.visibility = View.GONE
        sheet.binding.doneButton.visibility = View.VISIBLE
        val root = sheet.binding.root
        root.animate().alpha(1.0f).setDuration(250L)
    }
}
