// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package util;

import android.animation.AnimatorListenerAdapter;

import androidx.core.util.Consumer;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public Consumer onEnd;
}
