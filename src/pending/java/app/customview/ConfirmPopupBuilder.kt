// Placeholder until the issue that owns it: the plainest form that its callers compile against.
// The first-commit app/customview/ConfirmPopupBuilder.kt needs CheckoutResultConsumer (checkout),
// ConfirmPopupView, BottomFadingScrollView and the popup layout first.
package app.customview

import android.app.Activity
import android.widget.PopupWindow

class ConfirmPopupBuilder(val activity: Activity?) {
    var descriptionText: CharSequence? = null

    fun setTitleRes(title: Int): ConfirmPopupBuilder = this

    fun setDescriptionRes(description: Int): ConfirmPopupBuilder = this

    fun setPositiveTextRes(positive: Int): ConfirmPopupBuilder = this

    fun setNegativeTextRes(negative: Int): ConfirmPopupBuilder = this

    fun setPositiveBackground(res: Int): ConfirmPopupBuilder = this

    fun setPositiveAction(positiveBtnAction: () -> Unit): ConfirmPopupBuilder = this

    fun show(): PopupWindow? = null
}
