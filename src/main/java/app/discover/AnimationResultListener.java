/*
 * Shows a loaded Lottie composition in the fragment's animationView and plays it a single time.
 */
package app.discover;

public final class AnimationResultListener implements com.airbnb.lottie.LottieListener {

  public final AnimationHostFragment fragment;

  public AnimationResultListener(AnimationHostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object result) {
    final AnimationHostFragment fragment = this.fragment;
    final com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition)result;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.binding.animationView.setComposition(composition);
    // A repeat count of 0 means the animation does not repeat after the first play.
    fragment.binding.animationView.setRepeatCount(0);
    fragment.binding.animationView.playAnimation();
    // Progress 1.0 is the end of the composition, and it is applied after playAnimation has been
    // called.
    fragment.binding.animationView.setProgress(1.0f);
  }
}
