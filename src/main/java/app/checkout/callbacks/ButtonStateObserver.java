/*
 * Observes payment component state for the embedded payment sheet, and the constructor's branch
 * value fixes which handler runs. Both handlers act only while the fragment has a view. They set
 * the pay button's enabled flag from the state's validity and bind a new click action to that
 * state. The non-zero branch also labels the option with the MBWAY title and the formatted price,
 * and refreshes the summary before binding the click.
 */
package app.checkout.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;

import com.adyen.checkout.components.GenericComponentState;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.databinding.PaymentSheetBinding;
import app.format.DistanceFormatter;

public final class ButtonStateObserver implements androidx.lifecycle.Observer {
    public final int branch;
    public final EmbeddedPaymentFragment fragment;

    public ButtonStateObserver(EmbeddedPaymentFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        switch (this.branch) {
            case 0:
                EmbeddedPaymentFragment fragment = this.fragment;
                GenericComponentState it = (GenericComponentState) state;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Skipped without a view, because the binding is required to be non-null below and
                // the check would throw.
                if (fragment.getView() != null) {
                    PaymentSheetBinding paymentSheetBinding = fragment.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding);
                    paymentSheetBinding.btnPay.setEnabled(it.isValid());
                    PaymentSheetBinding paymentSheetBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding2);
                    Button button = paymentSheetBinding2.btnPay;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnPay");
                    app.util.Helpers.onClick(button, new PaymentResultPayAction(fragment, it));
                    return;
                }
                return;
            default:
                EmbeddedPaymentFragment fragment2 = this.fragment;
                GenericComponentState it2 = (GenericComponentState) state;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (fragment2.getView() != null) {
                    PaymentSheetBinding paymentSheetBinding3 = fragment2.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding3);
                    paymentSheetBinding3.btnPay.setEnabled(it2.isValid());
                    // The label text is built from the MBWAY type's title resource and the
                    // fragment price formatted by DistanceFormatter.format with 0 and 2 as its
                    // extra arguments.
                    fragment2.setPaymentOptionLabel(PaymentType.MBWAY.getTitleResId(), DistanceFormatter.format(fragment2.getPrice(), 0, 2));
                    fragment2.updateSummary();
                    PaymentSheetBinding paymentSheetBinding4 = fragment2.binding;
                    Intrinsics.checkNotNull(paymentSheetBinding4);
                    Button button2 = paymentSheetBinding4.btnPay;
                    Intrinsics.checkNotNullExpressionValue(button2, "binding.btnPay");
                    // Replaces the pay button's click action with one bound to this emission's
                    // state.
                    app.util.Helpers.onClick(button2, new PaymentResultPayAction(fragment2, it2));
                    return;
                }
                return;
        }
    }
}
