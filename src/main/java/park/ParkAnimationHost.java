package park;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of an intro animation: title, subtitle and message fade in, the indicator scales in.
 */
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
