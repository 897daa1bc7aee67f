/*
 * Configures and starts a Lottie animation once its composition has finished loading. The result
 * goes into the owner dialog's animationView, which is set to loop forever, moved to half progress
 * and played. Every step reads owner.binding afresh, so the dialog must have its binding assigned
 * before the composition arrives.
 */
package app.customview;

import app.databinding.WaitForThirdPartyViewBinding;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

import kotlin.jvm.internal.Intrinsics;

public final class CompositionLoadListener implements LottieListener<LottieComposition> {

  public final WaitForThirdPartyDialog owner;

  public CompositionLoadListener(WaitForThirdPartyDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(LottieComposition result) {
    WaitForThirdPartyDialog owner = this.owner;
    LottieComposition composition = result;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(composition, "composition");
    WaitForThirdPartyViewBinding binding = owner.binding;
    // A null binding raises UninitializedPropertyAccessException naming binding, so the throw on
    // the next line is never reached. Each of the five steps repeats this same check.
    if (binding == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
    }
    binding.animationView.setComposition(composition);

    WaitForThirdPartyViewBinding binding1 = owner.binding;
    if (binding1 == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
    }
    binding1.animationView.setRepeatMode(LottieDrawable.RESTART);

    WaitForThirdPartyViewBinding binding2 = owner.binding;
    if (binding2 == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
    }
    // INFINITE combined with RESTART makes every loop start again from the first frame rather than
    // play back in reverse.
    binding2.animationView.setRepeatCount(LottieDrawable.INFINITE);

    WaitForThirdPartyViewBinding binding3 = owner.binding;
    if (binding3 == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
    }
    binding3.animationView.setProgress(0.5f);

    WaitForThirdPartyViewBinding binding4 = owner.binding;
    if (binding4 == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       throw null;
    }
    binding4.animationView.playAnimation();
  }
}
