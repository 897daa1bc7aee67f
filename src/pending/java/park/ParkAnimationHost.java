// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package park;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class ParkAnimationHost {
    public Binding binding;

    public static final class Binding {
        public View titleView;
        public View subtitleView;
        public View messageView;
        public LottieAnimationView animationView;
        public View indicatorView;
    }
}
