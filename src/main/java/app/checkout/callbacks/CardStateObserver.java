/*
 * Reacts to each card component state. It enables the pay button only while the state is valid,
 * and it binds a click handler that submits that state together with the card component.
 */
package app.checkout.callbacks;

import android.widget.Button;

import androidx.lifecycle.Observer;

import app.databinding.PaymentSheetBinding;

import com.adyen.checkout.card.CardComponent;
import com.adyen.checkout.card.CardComponentState;

import java.util.Objects;

public final class CardStateObserver implements Observer {

    public final EmbeddedPaymentFragment fragment;
    public final CardComponent cardComponent;

    public CardStateObserver(EmbeddedPaymentFragment fragment, CardComponent cardComponent) {
        this.fragment = fragment;
        this.cardComponent = cardComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        EmbeddedPaymentFragment fragment = this.fragment;
        CardComponent cardComponent = this.cardComponent;
        CardComponentState cardComponentState = (CardComponentState) obj;
        // States that arrive while the fragment has no view are dropped, and the button is left as
        // it was.
        if (fragment.getView() == null) {
            return;
        }
        PaymentSheetBinding paymentSheetBinding = fragment.binding;
        Objects.requireNonNull(paymentSheetBinding);
        paymentSheetBinding.btnPay.setEnabled(cardComponentState.isValid());
        PaymentSheetBinding paymentSheetBinding2 = fragment.binding;
        Objects.requireNonNull(paymentSheetBinding2);
        Button button = paymentSheetBinding2.btnPay;
        // A new SubmitStoredCardClick is built on every emission, carrying the state from that
        // emission.
        app.util.Helpers.onClick(button, new SubmitStoredCardClick(fragment, cardComponentState, cardComponent));
    }
}
