/*
 * Observes checkout LiveData for an EmbeddedCheckoutFragment, and kind decides the value type.
 * Kind 0 takes a Throwable. Unless it is a CancellationException, this dismisses the loading
 * dialog, resumes without payment, returns to step 1 and shows the error. Any other kind takes a
 * Boolean, dismisses the loading dialog and rebuilds the payment options.
 */
package app.checkout.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.customview.LoadingPopupWindow;
import app.util.DeviceInfo;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;

import java.util.concurrent.CancellationException;

public final class CheckoutErrorObserver implements Observer {

    public final int kind;
    public final EmbeddedCheckoutFragment fragment;

    public CheckoutErrorObserver(EmbeddedCheckoutFragment embeddedCheckoutFragment, int kind) {
        this.kind = kind;
        this.fragment = embeddedCheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EmbeddedCheckoutFragment embeddedCheckoutFragment = this.fragment;
                Throwable throwable = (Throwable) obj;
                // Cancellations are skipped entirely, so a cancelled request neither changes the
                // step nor shows an error.
                if (!(throwable instanceof CancellationException)) {
                    LoadingPopupWindow loadingPopupWindow = embeddedCheckoutFragment.loadingDialog;
                    if (loadingPopupWindow != null) {
                        loadingPopupWindow.dismissLoading();
                    }
                    // The order is fixed: resume without payment, then go back to step 1, then
                    // show the error.
                    embeddedCheckoutFragment.resumeAfterPayment(false);
                    embeddedCheckoutFragment.goToStep(1);
                    Context requireContext = embeddedCheckoutFragment.requireContext();
                    DeviceInfo.showError(requireContext, throwable);
                    return;
                }
                return;
            default:
                EmbeddedCheckoutFragment embeddedCheckoutFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                LoadingPopupWindow loadingPopupWindow2 = embeddedCheckoutFragment2.loadingDialog;
                if (loadingPopupWindow2 != null) {
                    loadingPopupWindow2.dismissLoading();
                }
                // Loading is dismissed before setupPaymentOptions, whatever Boolean was emitted.
                embeddedCheckoutFragment2.setupPaymentOptions();
                return;
        }
    }
}
