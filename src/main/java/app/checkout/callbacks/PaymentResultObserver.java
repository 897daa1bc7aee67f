/*
 * Observes errors and component state of the embedded payment sheet, and the constructor's branch
 * value picks the handler. Branch 0 acts only on the error "Redirect to app failed." while the
 * fragment awaits a redirect. It hides progress and cancels the view model's pending payment and
 * redirect jobs. Then, 100 ms later on the main thread, it runs DispatchingRunnable with code 2.
 * Other branches enable the pay button by state validity and rebind its click action.
 */
package app.checkout.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;

import app.databinding.PaymentSheetBinding;
import app.util.DispatchingRunnable;

public final class PaymentResultObserver implements androidx.lifecycle.Observer {
    public final int branch;
    public final EmbeddedPaymentFragment fragment;

    public PaymentResultObserver(EmbeddedPaymentFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                EmbeddedPaymentFragment fragment = this.fragment;
                ComponentError it = (ComponentError) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The match is on the exact message text, so any other error, or this one when no
                // redirect is awaited, is ignored.
                if (fragment.awaitingRedirect && Intrinsics.areEqual(it.getErrorMessage(), "Redirect to app failed.")) {
                    fragment.setProgressVisible(false);
                    PaymentViewModel viewModel = fragment.getViewModel();
                    // Each job is cancelled only if it exists; a null job is skipped.
                    kotlinx.coroutines.Job pendingJob = viewModel.pendingPaymentJob;
                    if (pendingJob != null) {
                        pendingJob.cancel(null);
                    }
                    kotlinx.coroutines.Job redirectJob = viewModel.redirectJob;
                    if (redirectJob != null) {
                        redirectJob.cancel(null);
                    }
                    // The follow-up is posted to the main looper with a 100 ms delay instead of
                    // running inline.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(fragment, 2), 100L);
                    return;
                }
                return;
            default:
                EmbeddedPaymentFragment fragment2 = this.fragment;
                GenericComponentState it2 = (GenericComponentState) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Without a view, the binding is left alone and the emission is dropped.
                if (fragment2.getView() != null) {
                    PaymentSheetBinding paymentSheetBinding = fragment2.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding);
                    paymentSheetBinding.btnPay.setEnabled(it2.isValid());
                    PaymentSheetBinding paymentSheetBinding2 = fragment2.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding2);
                    Button button = paymentSheetBinding2.btnPay;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnPay");
                    app.util.Helpers.onClick(button, new PaymentResultPayAction(fragment2, it2));
                    return;
                }
                return;
        }
    }
}
