// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package layoutbinding;

import android.view.View;

public final class BlackButtonBinding {
    public View root;
}
