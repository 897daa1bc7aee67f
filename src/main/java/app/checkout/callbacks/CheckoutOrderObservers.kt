package app.checkout.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import widgets.ErrorDialogFragment

/**
 * An order that was not created: the reservation stops, a sold-out answer shows its popup, and
 * the sheet stays on step 1 for another try.
 */
class CreateOrderObserver(private val fragment: EmbeddedCheckoutFragment) : Observer<CreateOrderState?> {
    override fun onChanged(state: CreateOrderState?) {
        fragment.loadingDialog?.dismissLoading()
        if (state == CreateOrderState.SOLD_OUT) {
            ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("title", R.string.reservation_error_title_sold_out)
                    putInt("message", R.string.reservation_error_description_sold_out)
                }
            }.show(fragment.childFragmentManager, "error_view")
        } else {
            fragment.showErrorPopup(R.string.generic_err_undefined_error)
        }
        fragment.goToStep(1)
    }
}

/** Shows the sheet's loading popup while the view model waits on the backend, hides it after. */
class LoadingObserver(private val fragment: EmbeddedCheckoutFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        if (loading) fragment.showLoadingDialog() else fragment.loadingDialog?.dismissLoading()
    }
}

/** The OK of the popup that tells the reservation took too long: the sheet closes. */
class ErrorPopupAction(private val fragment: EmbeddedCheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.dismiss()
}
