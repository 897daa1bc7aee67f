/*
 * Reacts to LiveData emissions for the embedded payment sheet, and the branch value fixed at
 * construction picks the handler for every emission. Branch 0 takes the payment component's action
 * result. It makes sure the view model has a payment id, restoring a recently saved one or else
 * stopping with an error toast and an analytics event, cancels any redirect job and sends an
 * "ADYEN" authorization. Any other branch enables the pay button from the component state's
 * validity and rebinds its click action.
 */
package app.checkout.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;
import android.widget.Toast;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.model.remote.order.AuthorizationPayload;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.customview.LoadingPopupWindow;
import app.databinding.PaymentSheetBinding;
import app.payment.ResumePaymentData;

public final class ActionResultObserver implements androidx.lifecycle.Observer {
    public final int branch;
    public final EmbeddedPaymentFragment fragment;

    public ActionResultObserver(EmbeddedPaymentFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                EmbeddedPaymentFragment fragment = this.fragment;
                ActionComponentData it = (ActionComponentData) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Saved resume data is consulted only when the view model has no payment id;
                // otherwise authorization uses the current id.
                if (fragment.getViewModel().getPaymentId() == null) {
                    // A zero timestamp means there is nothing to restore. Example: data saved 5
                    // minutes ago is 300000 ms old, below the 720000 ms limit, so the id is
                    // restored; at 12 minutes or more the flow stops here.
                    AppPreferences appPreferences = AppPreferences.INSTANCE;
                    // The saved payment id is only restored if it is less than 12 minutes old
                    if (!((appPreferences.getResumePaymentData().timestamp == 0 || System.currentTimeMillis() - appPreferences.getResumePaymentData().timestamp >= TimeUnit.MINUTES.toMillis(12L)) ? false : true)) {
                        // Without an id, authorization cannot run, so the loader is dismissed if
                        // present and the handler returns after the toast and failure event.
                        LoadingPopupWindow loadingPopupWindow = fragment.loadingDialog;
                        if (loadingPopupWindow != null) {
                            loadingPopupWindow.dismissLoading();
                        }
                        Toast.makeText(fragment.requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show();
                        Analytics.INSTANCE.trackScreen(AnalyticsScreen.DEBUG_PAY_REDIRECT_FAILED, "Reason", "PaymentId is null");
                        return;
                    }
                    ResumePaymentData resumePaymentData = appPreferences.getResumePaymentData();
                    PaymentViewModel viewModel = fragment.getViewModel();
                    String savedPaymentId = resumePaymentData.paymentId;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(savedPaymentId, "id");
                    // Stores the restored id under the "paymentId" saved-state key before the
                    // payment id is read for authorization.
                    viewModel.savedState.set("paymentId", savedPaymentId);
                    Analytics.INSTANCE.log(AnalyticsScreen.DEBUG_PAY_REDIRECT_PAYMENT_ID_RESTORED);
                }
                fragment.prepareSheet();
                // Any running redirect job is cancelled before authorizing.
                kotlinx.coroutines.Job redirectJob = fragment.getViewModel().redirectJob;
                if (redirectJob != null) {
                    redirectJob.cancel(null);
                }
                PaymentViewModel viewModel2 = fragment.getViewModel();
                String paymentId = fragment.getViewModel().getPaymentId();
                Intrinsics.checkNotNull(paymentId);
                // String.valueOf turns null details into the text "null" instead of failing.
                String details = String.valueOf(it.getDetails());
                String paymentData = it.getPaymentData();
                // Sends the remember-payment flag, the type "adyenAdditionalAuthorizationPayload",
                // the details text and the payment data; all other slots are null.
                viewModel2.authorize(paymentId, "ADYEN", new AuthorizationPayload(null, null, fragment.getViewModel().rememberPayment, null, "adyenAdditionalAuthorizationPayload", null, details, paymentData, null, null));
                return;
            default:
                EmbeddedPaymentFragment fragment2 = this.fragment;
                GenericComponentState it2 = (GenericComponentState) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Nothing is touched once the view is gone. The click action is rebuilt on each
                // emission, so a tap uses the newest state.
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
