package app.paymentdetail.injection;

import app.database.RepositoryProvider;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest;

import app.analytics.w0_2;

import java.util.Objects;

/**
 * Deletes a saved card when run. It does nothing unless the item has payment methods with both a
 * provider and a card identifier.
 */
public final class DeleteCardTask implements Runnable {
    public final PaymentDetailActivity activity;
    public final PaymentMethodItem item;
    public final int position;

    @Override
    public final void run() {
        PaymentDetailActivity paymentDetailActivity = this.activity;
        int position = this.position;
        PaymentMethodItem paymentMethodItem = this.item;
        e9.c_2.h(paymentDetailActivity, "this$0");
        e9.c_2.h(paymentMethodItem, "$item");
        PaymentMethods paymentMethods = paymentMethodItem.paymentMethods;
        int marker = PaymentDetailActivity.MARKER;
        // A null payment methods object short-circuits before getCardIdentifier is called.
        if ((paymentMethods == null ? null : paymentMethods.getPaymentProvider()) != null && paymentMethods.getCardIdentifier() != null) {
            String paymentProvider = paymentMethods.getPaymentProvider();
            e9.c_2.f(paymentProvider);
            String cardIdentifier = paymentMethods.getCardIdentifier();
            RepositoryProvider.Companion companion = RepositoryProvider.Companion;
            // The user id is read when the task runs, not when it is constructed.
            String userId = RepositoryProvider.instance.getUser().getUserId();
            DeleteCardRequest deleteCardRequest = new DeleteCardRequest(paymentProvider, cardIdentifier, userId);
            PaymentDetailViewModel viewModel = paymentDetailActivity.getViewModel();
            // Only CardStatus.EXPIRED sets the flag. Any other or null status leaves it false.
            boolean isExpired = false;
            if (paymentMethods.getCardStatus() == CardStatus.EXPIRED) {
                isExpired = true;
            }
            Objects.requireNonNull(viewModel);
            // The position, request and expiry flag are all handed to LocationPickerFragment
            // together.
            cm.e_2.c(w0_2.p(viewModel), null, 0, new LocationPickerFragment(isExpired, viewModel, position, deleteCardRequest, null), 3, null);
        }
    }

    public DeleteCardTask(PaymentDetailActivity paymentDetailActivity, int position, PaymentMethodItem paymentMethodItem) {
        this.activity = paymentDetailActivity;
        this.position = position;
        this.item = paymentMethodItem;
    }
}
