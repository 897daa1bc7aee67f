// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package databinding;

import android.widget.Button;
import android.widget.TextView;

import layoutbinding.BlackButtonBinding;
import viewbinding.WhiteButtonBinding;

public final class EmbeddedCheckoutBinding {
    public Button payButton;
    public WhiteButtonBinding googlePayButtonWhite;
    public BlackButtonBinding googlePayButtonBlack;
    public TextView googlePayText;
}
