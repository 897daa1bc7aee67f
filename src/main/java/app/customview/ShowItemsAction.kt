package app.customview

import app.menu.ClickHandler
import customview.ReasonView

/** Run when the reasons have opened: one [ReasonView] for each title, a tap ticking it. */
class ShowItemsAction(private val items: List<String>) : (OrderRatingSheet) -> Unit {
    override fun invoke(sheet: OrderRatingSheet) {
        items.forEachIndexed { i, title ->
            val reasonView = ReasonView(sheet.context, ReasonView.Reason(OrderRatingSheet.REASONS[i].first, title))
            reasonView.setOnClickListener(ClickHandler(reasonView, sheet, 1))
            sheet.binding.tagsGroup.addView(reasonView)
        }
    }
}
