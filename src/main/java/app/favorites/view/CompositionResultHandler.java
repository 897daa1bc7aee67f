/*
 * Applies a loaded Lottie composition to the view passed in. Kind 0 shows a single playback parked
 * at its first frame. Any other kind sets the view up as a looping loading animation with a
 * background. The constructor accepts any LottieAnimationView, but for a kind other than 0 it must
 * be a TGTGLoadingView. Otherwise the cast fails with a ClassCastException when the result
 * arrives.
 */
package app.favorites.view;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;

import kotlin.jvm.internal.Intrinsics;

// Lottie composition loader handlers; kind selects which view the result is applied to
public final class CompositionResultHandler implements LottieListener<LottieComposition> {

    public final int kind;

    public final Object target;

    public CompositionResultHandler(LottieAnimationView view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onResult(LottieComposition t) {
        switch (kind) {
            case 0: {
                LottieAnimationView it = (LottieAnimationView) this.target;
                LottieComposition result = (LottieComposition) t;
                Intrinsics.checkNotNullParameter(it, "$it");
                it.setComposition(result);
                // A repeat count of 0 plays the animation once, and progress 0 shows its first
                // frame; nothing here starts playback.
                it.setRepeatCount(0);
                it.setProgress(0.0f);
                return;
            }
            default: {
                TGTGLoadingView this$0 = (TGTGLoadingView) this.target;
                LottieComposition it = (LottieComposition) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Unlike kind 0, a null composition is checked here and throws.
                Intrinsics.checkNotNull(it);
                this$0.setComposition(it);
                // The loading view loops forever, restarting each cycle. Its progress is set to
                // the halfway frame before the animation resumes from there.
                this$0.setRepeatMode(LottieDrawable.RESTART);
                this$0.setRepeatCount(LottieDrawable.INFINITE);
                //noinspection deprecation
                this$0.setBackground(this$0.getResources().getDrawable(R.drawable.loading_bg));
                this$0.setProgress(0.5f);
                this$0.resumeAnimation();
                return;
            }
        }
    }
}
