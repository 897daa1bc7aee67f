// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package animation;

import androidx.core.util.Consumer;

public final class AnimatorCallbacks implements Consumer {
    public AnimatorCallbacks(Object first, Object second, int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
