package app.discover;

public final class AnimationResultListener implements c3.j_2 {

  public final AnimationHostFragment fragment;

  public AnimationResultListener(AnimationHostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object result) {
    final AnimationHostFragment fragment = this.fragment;
    final c3.c_2 composition = (c3.c_2)result;
    e9.c_2.h(fragment, "this$0");
    fragment.binding.animationView.setComposition(composition);
    fragment.binding.animationView.setRepeatCount(0);
    fragment.binding.animationView.f();
    fragment.binding.animationView.setProgress(1.0f);
  }
}
