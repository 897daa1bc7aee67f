/*
 * Handles two LiveData streams of the embedded payment sheet, and the constructor's branch value
 * picks the handler. Branch 0 receives a string nonce and hides the progress indicator. If the
 * device can use strong biometrics, it asks whether to enable them and passes the nonce to both
 * the accept and the cancel action. It then locks the sheet's controls and overlays the embedded
 * checkout until the user answers. Without biometrics it authorizes with the payment state's
 * token, or reports failure if there is none. The other branch updates the pay button, the DOTPAY
 * label and the summary from component state.
 */
package app.checkout.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;

import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.customview.ConfirmPopupBuilder;
import databinding.EmbeddedCheckoutBinding;
import app.databinding.PaymentSheetBinding;
import app.format.DistanceFormatter;

public final class CheckoutStateObserver implements androidx.lifecycle.Observer {
    public final int branch;
    public final EmbeddedPaymentFragment fragment;

    public CheckoutStateObserver(EmbeddedPaymentFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                EmbeddedPaymentFragment fragment = this.fragment;
                String idNonce = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Progress is hidden first, so it is gone whichever path follows.
                fragment.setProgressVisible(false);
                // 15 asks for strong biometrics; 0 means they can be used
                if (BiometricManager.from(fragment.requireContext()).canAuthenticate(15) == 0) {
                    Intrinsics.checkNotNullExpressionValue(idNonce, "it");
                    // Accepting runs EnableBiometricsAction and cancelling runs
                    // SkipBiometricsAction, and both get the same nonce.
                    ConfirmPopupBuilder confirmPopupBuilder = new ConfirmPopupBuilder(fragment.requireActivity());
                    confirmPopupBuilder.setTitleText(fragment.getString(R.string.checkout_enble_biometrics_title));
                    confirmPopupBuilder.setDescriptionText(fragment.getString(R.string.checkout_enble_biometrics_description));
                    confirmPopupBuilder.setPositiveTextRes(R.string.checkout_enble_biometrics_btn_yes);
                    confirmPopupBuilder.setPositiveAction(new EnableBiometricsAction(fragment, idNonce));
                    confirmPopupBuilder.setNegativeTextRes(R.string.checkout_enble_biometrics_btn_no);
                    confirmPopupBuilder.setOnCancelListener(new SkipBiometricsAction(fragment, idNonce));
                    confirmPopupBuilder.focusable = false;
                    View requireView = fragment.requireView();
                    Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                    confirmPopupBuilder.anchorView = requireView;
                    confirmPopupBuilder.show();
                    PaymentSheetBinding paymentSheetBinding = fragment.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding);
                    // While the popup is open, the pay, other-payment and close controls are
                    // turned off, so the sheet cannot be paid, switched or closed behind it.
                    paymentSheetBinding.btnPay.setEnabled(false);
                    PaymentSheetBinding paymentSheetBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding2);
                    paymentSheetBinding2.btnOtherPayment.setEnabled(false);
                    PaymentSheetBinding paymentSheetBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding3);
                    paymentSheetBinding3.closeButton.setClickable(false);
                    PaymentSheetBinding paymentSheetBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding4);
                    // The overlay step runs only when the payment container holds at least one
                    // child view; with an empty container nothing more happens.
                    if (paymentSheetBinding4.paymentContainer.getChildCount() > 0) {
                        // A fragment tagged "CHECKOUT" must be an EmbeddedCheckoutFragment or the
                        // cast throws. With no such fragment, the overlay is skipped but the
                        // layout request still runs.
                        Fragment checkoutFragment = fragment.getParentFragmentManager().findFragmentByTag("CHECKOUT");
                        if (checkoutFragment != null) {
                            EmbeddedCheckoutFragment embeddedCheckoutFragment = (EmbeddedCheckoutFragment) checkoutFragment;
                            EmbeddedCheckoutBinding embeddedCheckoutBinding = embeddedCheckoutFragment.binding;
                            Intrinsics.checkNotNull(embeddedCheckoutBinding);
                            FrameLayout frameLayout = embeddedCheckoutBinding.overlayContainer;
                            // Transparent clickable overlay blocks input on the embedded checkout
                            ImageView imageView = new ImageView(embeddedCheckoutFragment.requireContext());
                            // -1 is MATCH_PARENT in both directions, so the overlay fills the
                            // whole overlay container.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            imageView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(embeddedCheckoutFragment.requireContext(), android.R.color.transparent));
                            imageView.setClickable(true);
                            frameLayout.addView(imageView);
                        }
                        PaymentSheetBinding paymentSheetBinding5 = fragment.binding;
                        Intrinsics.checkNotNull(paymentSheetBinding5);
                        // Asks for a new layout pass of the payment container after the controls
                        // change.
                        paymentSheetBinding5.paymentContainer.requestLayout();
                        return;
                    }
                    return;
                }
                // Without biometrics the stored token is used directly. A token authorizes the
                // payment; a null token leaves unit null, so onPaymentFailed runs instead.
                String token = fragment.getPaymentState().getToken();
                kotlin.Unit unit = null;
                if (token != null) {
                    fragment.authorizePayment(token);
                    unit = kotlin.Unit.INSTANCE;
                }
                if (unit == null) {
                    fragment.onPaymentFailed();
                    return;
                }
                return;
            default:
                EmbeddedPaymentFragment fragment2 = this.fragment;
                GenericComponentState it = (GenericComponentState) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // As in the other observers, nothing is updated without a view. The label uses the
                // DOTPAY title and the price formatted with arguments 0 and 2.
                if (fragment2.getView() != null) {
                    PaymentSheetBinding paymentSheetBinding6 = fragment2.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding6);
                    paymentSheetBinding6.btnPay.setEnabled(it.isValid());
                    fragment2.setPaymentOptionLabel(PaymentType.DOTPAY.getTitleResId(), DistanceFormatter.format(fragment2.getPrice(), 0, 2));
                    fragment2.updateSummary();
                    PaymentSheetBinding paymentSheetBinding7 = fragment2.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding7);
                    Button button = paymentSheetBinding7.btnPay;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnPay");
                    app.util.Helpers.onClick(button, new PaymentResultPayAction(fragment2, it));
                    return;
                }
                return;
        }
    }
}
