// Placeholder until the issue that brings app/customview/ConfirmPopupBuilder.kt into the build:
// the plainest form, under the real class's member names, that landing/ClickHandler compiles against.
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
