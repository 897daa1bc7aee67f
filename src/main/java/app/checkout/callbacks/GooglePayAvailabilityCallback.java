/*
 * Receives the result of a Google Pay availability check for the payment fragment. When Google Pay
 * is unavailable or no configuration came back, it dismisses loading and shows an ErrorDialog with
 * the card-not-supported title and message. Otherwise it obtains a GooglePayComponent scoped to
 * the activity, stores it in the fragment and starts the Google Pay screen.
 */
package app.checkout.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import app.customview.ErrorDialog;
import app.customview.LoadingPopupWindow;
import app.ui.ToastHelper;
import app.util.DeviceInfo;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayComponent;
import com.adyen.checkout.googlepay.GooglePayConfiguration;
import com.app.tgtg.R;

import java.util.Objects;

public final class GooglePayAvailabilityCallback implements ComponentAvailableCallback {

    public final EmbeddedPaymentFragment fragment;

    public GooglePayAvailabilityCallback(EmbeddedPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, Configuration configuration) {
        EmbeddedPaymentFragment fragment = this.fragment;
        // The cast accepts null, and the check below sends a null configuration to the error
        // dialog.
        GooglePayConfiguration googlePayConfiguration = (GooglePayConfiguration) configuration;
        if (!isAvailable || googlePayConfiguration == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("title", R.string.payment_error_title_card_not_supported);
            bundle.putInt("message", R.string.payment_error_description_card_not_supported);
            LoadingPopupWindow loadingPopupWindow = fragment.loadingDialog;
            if (loadingPopupWindow != null) {
                loadingPopupWindow.dismissLoading();
            }
            ErrorDialog errorDialog = new ErrorDialog();
            errorDialog.setArguments(bundle);
            // The dialog is added to the payment fragment's child fragment manager under the tag
            // error_view.
            errorDialog.show(fragment.getChildFragmentManager(), "error_view");
            return;
        }
        try {
            GooglePayComponent googlePayComponent = GooglePayComponent.PROVIDER.get((androidx.lifecycle.ViewModelStoreOwner) fragment.requireActivity(), paymentMethod, googlePayConfiguration);
            fragment.googlePayComponent = googlePayComponent;
            Objects.requireNonNull(googlePayComponent);
            // The result of the Google Pay screen comes back with request code 1245.
            googlePayComponent.startGooglePayScreen(fragment.requireActivity(), 1245);
        } catch (Exception e) {
            // Any failure while creating or starting the component is logged. A toast follows only
            // while the fragment still has a context.
            DeviceInfo.logError(e);
            if (fragment.getContext() != null) {
                ToastHelper.showToast(fragment, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT);
            }
        }
    }
}
