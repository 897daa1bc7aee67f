/*
 * Deletes one saved payment method when run: using the activity, the list item and its position
 * captured at construction, it builds a DeleteCardRequest from the provider, the card identifier
 * and the current user id, then launches DeleteCardCoroutine in the view model's scope. Cards
 * whose status is EXPIRED are flagged for the coroutine. Nothing is launched when the item has no
 * payment methods or lacks a provider or card identifier.
 */
package app.paymentdetail.injection;

import app.database.RepositoryProvider;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DeleteCardTask implements Runnable {
    public final PaymentDetailActivity activity;
    public final PaymentMethodItem item;
    /**
     * The list position captured at construction, passed unchanged to the coroutine.
     */
    public final int position;

    @Override
    public final void run() {
        PaymentDetailActivity paymentDetailActivity = this.activity;
        int position = this.position;
        PaymentMethodItem paymentMethodItem = this.item;
        Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(paymentMethodItem, "$item");
        PaymentMethods paymentMethods = paymentMethodItem.paymentMethods;
        // If paymentMethods is null the expression yields null and the && stops, so the getters
        // below run only on a non-null object that has both values.
        if ((paymentMethods == null ? null : paymentMethods.getPaymentProvider()) != null && paymentMethods.getCardIdentifier() != null) {
            String paymentProvider = paymentMethods.getPaymentProvider();
            Intrinsics.checkNotNull(paymentProvider);
            String cardIdentifier = paymentMethods.getCardIdentifier();
            // The user id is read when run() executes, not when the task is constructed.
            String userId = RepositoryProvider.instance.user().getUserId();
            DeleteCardRequest deleteCardRequest = new DeleteCardRequest(paymentProvider, cardIdentifier, userId);
            PaymentDetailViewModel viewModel = paymentDetailActivity.getViewModel();
            boolean isExpired = false;
            if (paymentMethods.getCardStatus() == CardStatus.EXPIRED) {
                isExpired = true;
            }
            // requireNonNull throws NullPointerException before launch if the activity has no view
            // model.
            Objects.requireNonNull(viewModel);
            // The position, request and expiry flag are all handed to DeleteCardCoroutine
            // together.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteCardCoroutine(isExpired, viewModel, position, deleteCardRequest, null));
        }
    }

    public DeleteCardTask(PaymentDetailActivity paymentDetailActivity, int position, PaymentMethodItem paymentMethodItem) {
        this.activity = paymentDetailActivity;
        this.position = position;
        this.item = paymentMethodItem;
    }
}
