package animation;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A fragment showing one Lottie animation, which UiActionRunnable kind 6 plays.
 * Nothing in the app makes one or posts that kind.
 */
public class AnimationFragment extends Fragment {
    public LottieAnimationView animationView;
}
