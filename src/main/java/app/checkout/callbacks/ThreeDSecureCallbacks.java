/*
 * Runs the Braintree 3-D Secure step of the embedded payment. A card nonce from tokenizing arrives
 * at a, which builds a verification request for the current price. A verification result arriving
 * at b puts the verified nonce into an authorization payload and pays. Both methods send any
 * exception to the fragment's error handler, whether or not a result also arrived.
 */
package app.checkout.callbacks;

import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import com.app.tgtg.model.remote.payment.Price;
import com.app.tgtg.model.remote.payment.PriceCalculation;
import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.InvalidArgumentException;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.braintreepayments.api.ThreeDSecureResult;
import com.braintreepayments.api.h1_2;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.l1_2;
import com.braintreepayments.api.m1_2;
import com.braintreepayments.api.v_2;

import app.payment.CompositeCallback;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.PaymentSheetBinding;

public final class ThreeDSecureCallbacks implements m1_2, v_2 {
    public final EmbeddedPaymentFragment fragment;

    public ThreeDSecureCallbacks(EmbeddedPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(CardNonce cardNonce, Exception exc) {
        EmbeddedPaymentFragment fragment = this.fragment;
        if (cardNonce != null) {
            BraintreeClient j_2Var = fragment.braintreeClient;
            if (j_2Var == null) {
                // A lateinit-style check: with no client yet it throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("braintreeClient");
                throw null;
            }
            // A new 3-D Secure client is built for each nonce, replacing any earlier one on the
            // fragment.
            fragment.threeDSecureClient = new l1_2(j_2Var);
            // The price is for the currently selected quantity. A null calculation or a null
            // tax-inclusive price leaves amount null.
            PriceCalculation calculatePrice = fragment.getViewModel().calculatePrice(fragment.getViewModel().selectedQuantity);
            Price priceIncludingTaxes = calculatePrice == null ? null : calculatePrice.getPriceIncludingTaxes();
            // Without a price there is no amount, and the request below fails as invalid.
            String amount = null;
            if (priceIncludingTaxes != null) {
                fragment.updatePriceDisplay();
                // Total amount in major units: the quantity's price in minor units, shifted by the currency decimals
                double d = priceIncludingTaxes.getMinorUnits();
                // Example: two bags of 450 minor units cost 900. With 2 decimals that becomes 9.0,
                // sent as "9.0".
                int decimals = priceIncludingTaxes.getDecimals();
                for (int i = 0; i < decimals; i++) {
                    // d is a double, so fractions survive. Example: 1250 minor units with 2
                    // decimals give 125.0, then 12.5, sent as "12.5". With 0 decimals the value is
                    // unchanged, so 900 is sent as "900.0".
                    d /= 10;
                }
                amount = String.valueOf(d);
            }
            ThreeDSecureRequest threeDSecureRequest = new ThreeDSecureRequest();
            threeDSecureRequest.b = amount;
            threeDSecureRequest.a = cardNonce.a;
            threeDSecureRequest.g = "2";
            l1_2 l1_2Var = fragment.threeDSecureClient;
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            CompositeCallback callbackImp = new CompositeCallback(fragment, threeDSecureRequest);
            // A missing amount (no price) or a null nonce value gives the callback the exception,
            // and no request is made.
            if (threeDSecureRequest.b == null || threeDSecureRequest.a == null) {
                callbackImp.b(null, new InvalidArgumentException("The ThreeDSecureRequest nonce and amount cannot be null"));
            } else {
                l1_2Var.b.b(new h1_2(l1_2Var, callbackImp, activity, threeDSecureRequest));
            }
        }
        if (exc != null) {
            fragment.handleError(exc);
        }
    }

    @Override
    public void b(ThreeDSecureResult threeDSecureResult, Exception exc) {
        EmbeddedPaymentFragment fragment = this.fragment;
        // Payment happens only when the result, its nonce and the nonce string are all non-null;
        // otherwise b only reports any exception.
        if (threeDSecureResult != null) {
            PaymentMethodNonce nonce = threeDSecureResult.a;
            if (nonce != null) {
                String nonceString = nonce.a;
                if (nonceString != null) {
                    // The payment type name is optional in the payload. It is null if the view
                    // model has no payment methods or they have no type.
                    PaymentMethods paymentMethods = fragment.getViewModel().getPaymentMethods();
                    String paymentTypeName = null;
                    PaymentType paymentType;
                    if (paymentMethods != null && (paymentType = paymentMethods.getPaymentType()) != null) {
                        paymentTypeName = paymentType.name();
                    }
                    PaymentSheetBinding paymentSheetBinding = fragment.binding;
                    // Unlike the card path in PaymentRefreshCallbacks, card remembering here
                    // follows the rememberCard checkbox, and no card identifier is sent.
                    fragment.setAuthorizationPayload(new AuthorizationPayload(null, null, paymentSheetBinding.rememberCard.isChecked(), paymentTypeName, "braintreeAuthorizationPayload", null, null, null, nonceString, null));
                    // Pays once the verified nonce is in the payload.
                    fragment.completePayment();
                }
            }
        }
        if (exc != null) {
            fragment.handleError(exc);
        }
    }
}
