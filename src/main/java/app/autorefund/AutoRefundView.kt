/*
 * Inflates the refund-choice layout and forwards its two buttons to the presenter, which must be
 * set through setPresenter before any click because the field is lateinit. It also holds state
 * that the presenter drives: a loading overlay that the presenter creates and dismisses, and a
 * post-send popup built on first use.
 */
package app.autorefund

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseView
import app.contactus.ContactUsResult
import app.customview.LoadingPopupWindow
import app.popup.PostSendPopup
import com.app.tgtg.R
import com.app.tgtg.customview.LargeIconButton
import app.util.Helpers

/**
 * A view for an auto-refund. It allows you to either refuse the refund or accept it.
 */
class AutoRefundView(context: Context) : ConstraintLayout(context), BaseView<RefundActions> {

    internal lateinit var presenter: RefundActions
    /**
     * The lazy wrapper defers the Activity cast, so a context that is not an Activity fails only
     * when the popup is first shown.
     */
    private val postSendPopupLazy = lazy { PostSendPopup(context as Activity) }
    val postSendPopup: PostSendPopup
        get() = postSendPopupLazy.value
    var loadingOverlay: LoadingPopupWindow? = null

    companion object {
        const val VISIBLE = View.VISIBLE
    }

    init {
        inflate(context, R.layout.auto_refund_view, this)
        // btnPositive requests a refund to the original payment, and btnNegative refuses the
        // refund.
        Helpers.onClick(this.findViewById<LargeIconButton>(R.id.btnPositive)) {
            presenter.onOriginalPaymentRefund()
        }
        Helpers.onClick(this.findViewById<LargeIconButton>(R.id.btnNegative)) {
            presenter.onRefuseRefund()
        }
    }

    override fun setPresenter(presenter: RefundActions) {
        this.presenter = presenter
    }

    /**
     * Both branches set the same dismiss handler, so for every type, dismissing the popup closes
     * the screen through the presenter.
     */
    fun showPostSendPopup(type: ContactUsResult.Type) {
        if (type == ContactUsResult.Type.REFUNDED) {
            // Handle the REFUNDED case
            postSendPopup.onDismiss = { presenter.onClose() }
        } else {
            // Handle other types (e.g., EMAIL_CONFIRMED)
            postSendPopup.onDismiss = { presenter.onClose() }
        }
        postSendPopup.show(type, true)
    }
}
