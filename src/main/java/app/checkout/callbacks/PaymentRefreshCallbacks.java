/*
 * Holds three unrelated callbacks in one class with two untyped fields; which interface method is
 * called decides what first and second must be. The card callback a turns a Braintree card nonce
 * into an authorization payload and completes payment. onResult settles a Play services task with
 * either an error or the stored result. onRefresh reloads a pull-to-refresh screen.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.v_2;

import completion.ErrorCallback;
import listeners.RefreshListener;
import refresh.RefreshableFragment;
import results.OperationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PaymentRefreshCallbacks implements v_2, SwipeRefreshLayout.OnRefreshListener, ErrorCallback {
    public final Object first;
    public final Object second;

    public PaymentRefreshCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(CardNonce cardNonce, Exception exc) {
        PaymentMethods paymentMethods = (PaymentMethods) first;
        EmbeddedPaymentFragment fragment = (EmbeddedPaymentFragment) second;
        // A nonce and an exception are handled independently, so if both arrive, the payment
        // completes and the error is also reported.
        if (cardNonce != null) {
            PaymentType paymentType = paymentMethods.getPaymentType();
            // The payload always asks to remember the card. It passes the payment type name or
            // null, the nonce string and the card identifier.
            AuthorizationPayload authorizationPayload = new AuthorizationPayload(null, null, true, paymentType == null ? null : paymentType.name(), "braintreeAuthorizationPayload", null, null, null, cardNonce.a, paymentMethods.getCardIdentifier());
            fragment.setAuthorizationPayload(authorizationPayload);
            fragment.completePayment();
        }
        if (exc != null) {
            fragment.handleError(exc);
        }
    }

    @Override
    public void onResult(Exception exc) {
        TaskCompletionSource taskResult = (TaskCompletionSource) first;
        OperationResult result = (OperationResult) second;
        if (exc != null) {
            taskResult.setException(exc);
        } else {
            taskResult.setResult(result);
        }
    }

    @Override
    public void onRefresh() {
        RefreshableFragment fragment = (RefreshableFragment) first;
        View view = (View) second;
        RefreshListener refreshListener = fragment.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefreshRequested();
        }
        fragment.getViewHelper().update(view);
        fragment.viewModel.reload();
        // The spinner is stopped as soon as reload() returns.
        fragment.swipeLayout.setRefreshing(false);
    }
}
