package app.customview

import android.view.View

/**
 * Handles a click on a rating star by passing the view to the sheet
 * together with a [StarRatingAction].
 */
class StarClickHandler(
    val sheet: OrderRatingSheet,
) : (View) -> Unit {

    /**
     * Every click builds a new StarRatingAction bound to the same sheet.
     */
    override fun invoke(view: View) {
        OrderRatingSheet.onStarSelected(sheet, view, StarRatingAction(sheet))
    }
}
