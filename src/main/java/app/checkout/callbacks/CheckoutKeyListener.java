/*
 * Intercepts the back key for the checkout dialog. It dismisses the loading popup, then either
 * brings the fragment back from payment or dismisses the fragment, depending on the current step.
 */
package app.checkout.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.customview.LoadingPopupWindow;

import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;

public final class CheckoutKeyListener implements DialogInterface.OnKeyListener {

    public final EmbeddedCheckoutFragment fragment;

    public CheckoutKeyListener(EmbeddedCheckoutFragment embeddedCheckoutFragment) {
        this.fragment = embeddedCheckoutFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        EmbeddedCheckoutFragment embeddedCheckoutFragment = this.fragment;
        // Back key on any action other than key down
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            LoadingPopupWindow loadingPopupWindow = embeddedCheckoutFragment.loadingDialog;
            if (loadingPopupWindow != null) {
                loadingPopupWindow.dismissLoading();
            }
            // Past step 1, the buy and other-payment controls are re-enabled and the fragment
            // resumes without payment. At step 1 or below, the whole fragment is dismissed.
            if (embeddedCheckoutFragment.currentStep > 1) {
                embeddedCheckoutFragment.setBuyEnabled(true);
                embeddedCheckoutFragment.setOtherPaymentEnabled(true);
                embeddedCheckoutFragment.resumeAfterPayment(false);
            } else {
                embeddedCheckoutFragment.dismiss();
            }
            // Returning true consumes the event, so the dialog's default back handling does not
            // also run. All other events return false and keep their default handling.
            return true;
        }
        return false;
    }
}
