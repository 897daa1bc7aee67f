package app.customview

import android.view.View

/** Run once a star is chosen: shows the comment box and, the first time, opens the reasons. */
class StarRatingAction(private val sheet: OrderRatingSheet) : () -> Unit {
    override fun invoke() {
        val tags = sheet.binding.tagsGroup
        sheet.binding.commentBox.visibility = View.VISIBLE
        if (tags.visibility == View.VISIBLE) return
        tags.visibility = View.VISIBLE
        sheet.startSize = sheet.stars[0].width
        val titles = OrderRatingSheet.REASONS.map { sheet.context.getString(it.second) }
        tags.viewTreeObserver.addOnGlobalLayoutListener(LayoutWidthUpdater(tags, titles, sheet, sheet.binding.starsRow.width))
    }
}
