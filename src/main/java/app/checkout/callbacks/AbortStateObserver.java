/*
 * Observes checkout LiveData for an EmbeddedCheckoutFragment, and kind decides how each value is
 * read. Kind 0 takes a Boolean. When it is true, it shows a non-focusable, animated confirm popup
 * anchored to the fragment's view, whose OK action is an ErrorPopupAction. Any other kind takes an
 * AbortState and dismisses the loading dialog. Then, only when the fragment was resumed from
 * payment, it maps the state to one of three popups and clears that flag.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.customview.ConfirmPopupBuilder;
import app.customview.LoadingPopupWindow;

import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.model.remote.order.AbortState;

public final class AbortStateObserver implements Observer {

    /**
     * Chooses the branch in onChanged: 0 reads a Boolean error flag, and any other value reads an
     * AbortState update. It is fixed at construction.
     */
    public final int kind;
    public final EmbeddedCheckoutFragment fragment;

    public AbortStateObserver(EmbeddedCheckoutFragment embeddedCheckoutFragment, int kind) {
        this.kind = kind;
        this.fragment = embeddedCheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int mappedState;
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = this.fragment;
                // Unboxing a null Boolean here would throw, so the observed source must deliver a
                // non-null value. False does nothing.
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    ConfirmPopupBuilder confirmPopupBuilder = new ConfirmPopupBuilder(embeddedCheckoutFragment.requireActivity());
                    confirmPopupBuilder.setTitleRes(R.string.generic_err_undefined_error);
                    confirmPopupBuilder.setPositiveTextRes(android.R.string.ok);
                    confirmPopupBuilder.focusable = false;
                    confirmPopupBuilder.animated = true;
                    View requireView = embeddedCheckoutFragment.requireView();
                    confirmPopupBuilder.anchorView = requireView;
                    confirmPopupBuilder.setPositiveAction(new ErrorPopupAction(embeddedCheckoutFragment));
                    confirmPopupBuilder.show();
                    return;
                }
                return;
            default:
                EmbeddedCheckoutFragment embeddedCheckoutFragment2 = this.fragment;
                AbortState abortState = (AbortState) obj;
                // The loading dialog is dismissed before the resumedFromPayment check, so it
                // closes even when no popup follows.
                LoadingPopupWindow loadingPopupWindow = embeddedCheckoutFragment2.loadingDialog;
                if (loadingPopupWindow != null) {
                    loadingPopupWindow.dismissLoading();
                }
                if (embeddedCheckoutFragment2.resumedFromPayment) {
                    // Maps the abort state to the branch index of the original when expression
                    if (abortState == null) {
                        // A null state maps to -1, which matches none of the branches below.
                        // resumedFromPayment is still reset afterwards.
                        mappedState = -1;
                    } else {
                        // Mapped value 1 shows the canceled-order popup with detail, 2 shows the
                        // already-cancelled error, and 3 shows the deadline error: AbortState
                        // declares its states in that order.
                        mappedState = abortState.ordinal() + 1;
                    }
                    if (mappedState != 1) {
                        if (mappedState != 2) {
                            if (mappedState == 3) {
                                embeddedCheckoutFragment2.showErrorPopup(R.string.cancel_order_error_deadline_exceeded);
                            }
                        } else {
                            embeddedCheckoutFragment2.showErrorPopup(R.string.cancel_order_error_already_cancelled);
                        }
                    } else {
                        embeddedCheckoutFragment2.showErrorPopupWithDetail(R.string.order_has_been_canceled_popup_title, R.string.order_has_been_canceled_popup_description);
                    }
                    // Clearing the flag limits the popup to one per return from payment. A later
                    // AbortState emission without a new resume only dismisses loading.
                    embeddedCheckoutFragment2.resumedFromPayment = false;
                    return;
                }
                return;
        }
    }
}
