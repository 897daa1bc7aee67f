package app.customview

/**
 * Shows the content section of the [OrderRatingSheet].
 */
class ShowContentAction(
    val sheet: OrderRatingSheet,
) : () -> Unit {

    /**
     * Passes the content view with the label "content"; how the label is used is up to
     * showSection.
     */
    override fun invoke() {
        sheet.showSection(sheet.contentView, "content")
    }
}
