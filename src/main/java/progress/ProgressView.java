package progress;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A progress animation that UiActionRunnable kind 7 plays to its midpoint. Nothing
 * in the app makes one or posts that kind.
 */
public class ProgressView {
    public Binding binding;

    public static final class Binding {
        public LottieAnimationView animationView;
    }
}
