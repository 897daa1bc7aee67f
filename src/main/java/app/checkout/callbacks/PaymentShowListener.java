/*
 * Starts a fresh payment when the payment sheet's dialog is shown, unless a payment has already
 * started or the fragment arguments ask to resume one. It prepares the sheet and hands the
 * fragment's payment methods to the view model. It then picks one PaymentState from the provider
 * string, provider type and payment type, and publishes it through the view model's state
 * LiveData. Combinations that match no rule publish nothing. Whatever was chosen, it then records
 * "paidHasBeenCalled" as true in the view model's saved state.
 */
package app.checkout.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.prefs.AppPreferences;
import app.checkout.payment.AdyenAdditionalState;
import app.checkout.payment.AdyenAwaitState;
import app.checkout.payment.AdyenBankState;
import app.checkout.payment.AdyenBankTransferState;
import app.checkout.payment.AdyenBcmcState;
import app.checkout.payment.AdyenCardState;
import app.checkout.payment.AdyenIdealState;
import app.checkout.payment.AdyenQrState;
import app.checkout.payment.AdyenRedirectState;
import app.checkout.payment.AdyenStoredMethodState;
import app.checkout.payment.AdyenVippsPayment;
import app.checkout.payment.AdyenWalletState;
import app.checkout.payment.BcmCardState;
import app.checkout.payment.BcmMobileState;
import app.checkout.payment.BiometricsState;
import app.checkout.payment.BlikState;
import app.checkout.payment.BraintreeCreditCardPayment;
import app.checkout.payment.BraintreePayPalPayment;
import app.checkout.payment.PaymentState;
import app.checkout.payment.StoredCreditCard;
import app.mapper.PaymentMethodMapper;

import java.util.Objects;

public final class PaymentShowListener implements DialogInterface.OnShowListener {
    /**
     * The sheet whose arguments, payment methods and view model drive the selection; set once by
     * the constructor.
     */
    public final EmbeddedPaymentFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EmbeddedPaymentFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A missing "resumePaymentFlow" argument counts as false, so only a started payment or an
        // explicit resume flag skips setup.
        if (!fragment.getViewModel().isPaymentStarted() && !fragment.requireArguments().getBoolean("resumePaymentFlow", false)) {
            fragment.prepareSheet();
            PaymentViewModel viewModel = fragment.getViewModel();
            final PaymentMethods paymentMethods = fragment.paymentMethods;
            // The fragment must already hold its payment methods when the dialog shows; a null
            // value throws here.
            Intrinsics.checkNotNull(paymentMethods);
            Objects.requireNonNull(viewModel);
            viewModel.setPaymentMethods(paymentMethods);
            String paymentProvider = paymentMethods.getPaymentProvider();
            if (paymentProvider != null) {
                // The hash switch picks a candidate provider and equals confirms it. An unknown
                // provider, or one with a colliding hash, sets no state, and a null provider is
                // skipped entirely.
                switch (paymentProvider.hashCode()) {
                    case 62142399:
                        if (paymentProvider.equals("ADYEN")) {
                            // For saved Adyen methods, a BCMC card gets its own state. A credit
                            // card is checked against the stored cards, and any other payment type
                            // sets nothing.
                            if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenSavedPaymentMethod")) {
                                if (paymentMethods.getPaymentType() == PaymentType.CREDITCARD) {
                                    // Example: an identifier that is non-null and found in
                                    // getCurrentStoreCards() gives BiometricsState; a null
                                    // identifier, or one not in that collection, gives
                                    // AdyenStoredMethodState.
                                    if (paymentMethods.getCardIdentifier() != null && AppPreferences.INSTANCE.getCurrentStoreCards().contains(paymentMethods.getCardIdentifier())) {
                                        viewModel.getState().setValue(new BiometricsState(paymentMethods));
                                    } else {
                                        viewModel.getState().setValue(new AdyenStoredMethodState(PaymentMethodMapper.toStoredMethod(paymentMethods)));
                                    }
                                } else if (paymentMethods.getPaymentType() == PaymentType.BCMCCARD) {
                                    viewModel.getState().setValue(new AdyenBcmcState(paymentMethods));
                                }
                            } else if (Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenPaymentMethod")) {
                                PaymentType paymentType = paymentMethods.getPaymentType();
                                // The payment type becomes a case index through the view model's
                                // shared enum mapping. A null type gives -1, which matches no case
                                // and leaves the state unchanged, as does any index above 13.
                                switch (paymentType != null ? PaymentViewModel.WhenMappings.$EnumSwitchMapping$0[paymentType.ordinal()] : -1) {
                                    case 1:
                                        // Some cases convert the methods with
                                        // PaymentMethodMapper.toPaymentMethod; the payload cases
                                        // pass the raw Adyen payload string instead.
                                        viewModel.getState().setValue(new AdyenCardState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                    case 2:
                                        viewModel.getState().setValue(new BcmCardState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                    case 3:
                                        viewModel.getState().setValue(new AdyenIdealState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                    case 4:
                                        viewModel.getState().setValue(new BlikState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                    case 5: {
                                        androidx.lifecycle.MutableLiveData<PaymentState> state = viewModel.getState();
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        // Each payload-based case requires a non-null Adyen
                                        // payload; checkNotNull throws when it is missing.
                                        Intrinsics.checkNotNull(adyenPayload);
                                        state.setValue(new BcmMobileState(adyenPayload));
                                        break;
                                    }
                                    case 6: {
                                        androidx.lifecycle.MutableLiveData<PaymentState> state = viewModel.getState();
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        Intrinsics.checkNotNull(adyenPayload);
                                        state.setValue(new AdyenVippsPayment(adyenPayload));
                                        break;
                                    }
                                    case 7: {
                                        androidx.lifecycle.MutableLiveData<PaymentState> state = viewModel.getState();
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        Intrinsics.checkNotNull(adyenPayload);
                                        state.setValue(new AdyenRedirectState(adyenPayload));
                                        break;
                                    }
                                    case 8: {
                                        androidx.lifecycle.MutableLiveData<PaymentState> state = viewModel.getState();
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        Intrinsics.checkNotNull(adyenPayload);
                                        state.setValue(new AdyenAwaitState(adyenPayload));
                                        break;
                                    }
                                    case 9: {
                                        androidx.lifecycle.MutableLiveData<PaymentState> state = viewModel.getState();
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        Intrinsics.checkNotNull(adyenPayload);
                                        state.setValue(new AdyenQrState(adyenPayload));
                                        break;
                                    }
                                    case 10:
                                        viewModel.getState().setValue(new AdyenWalletState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                    case 11: {
                                        androidx.lifecycle.MutableLiveData<PaymentState> state = viewModel.getState();
                                        String adyenPayload = paymentMethods.getAdyenPayload();
                                        Intrinsics.checkNotNull(adyenPayload);
                                        state.setValue(new AdyenAdditionalState(adyenPayload));
                                        break;
                                    }
                                    case 12:
                                        viewModel.getState().setValue(new AdyenBankState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                    case 13:
                                        viewModel.getState().setValue(new AdyenBankTransferState(PaymentMethodMapper.toPaymentMethod(paymentMethods)));
                                        break;
                                }
                            }
                        }
                        break;
                    case 1358174862:
                        if (paymentProvider.equals("VOUCHER")) {
                            // The voucher provider passes the methods unchanged, whatever their
                            // payment type.
                            viewModel.getState().setValue(new PaymentState.Voucher(paymentMethods));
                        }
                        break;
                    case 1866359668:
                        if (paymentProvider.equals("BRAINTREE")) {
                            // Saved Braintree methods produce StoredCreditCard only for mapping
                            // index 1; every other type sets nothing.
                            if (Intrinsics.areEqual(paymentMethods.getProviderType(), "braintreeSavedPaymentMethod")) {
                                PaymentType paymentType2 = paymentMethods.getPaymentType();
                                if ((paymentType2 != null ? PaymentViewModel.WhenMappings.$EnumSwitchMapping$0[paymentType2.ordinal()] : -1) == 1) {
                                    viewModel.getState().setValue(new StoredCreditCard(paymentMethods));
                                }
                            } else {
                                PaymentType paymentType3 = paymentMethods.getPaymentType();
                                // Other Braintree methods map index 1 to the card payment and
                                // index 6 to the PayPal payment; anything else publishes no state.
                                int i2 = paymentType3 != null ? PaymentViewModel.WhenMappings.$EnumSwitchMapping$0[paymentType3.ordinal()] : -1;
                                if (i2 != 1) {
                                    if (i2 == 6) {
                                        viewModel.getState().setValue(new BraintreePayPalPayment(paymentMethods));
                                    }
                                } else {
                                    viewModel.getState().setValue(new BraintreeCreditCardPayment(paymentMethods));
                                }
                            }
                        }
                        break;
                }
            }
            // This sits inside the setup guard but outside the provider switch, so it is written
            // whenever setup ran, even if no state was published.
            fragment.getViewModel().savedState.set("paidHasBeenCalled", Boolean.TRUE);
        }
    }

    /**
     * Keeps the fragment whose dialog this listener watches.
     */
    public PaymentShowListener(EmbeddedPaymentFragment fragment) {
        this.fragment = fragment;
    }
}
