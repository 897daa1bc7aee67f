// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package viewbinding;

import android.view.View;

public final class WhiteButtonBinding {
    public View root;
}
