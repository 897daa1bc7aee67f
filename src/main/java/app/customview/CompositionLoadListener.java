package app.customview;

import app.databinding.WaitForThirdPartyBinding;

public final class CompositionLoadListener implements c3.j_2 {

  public final WaitForThirdPartyDialog owner;

  public CompositionLoadListener(WaitForThirdPartyDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(Object result) {
    WaitForThirdPartyDialog owner = this.owner;
    c3.c_2 composition = (c3.c_2)result;
    int flags = WaitForThirdPartyDialog.noFlags;
    e9.c_2.h(owner, "this$0");
    e9.c_2.h(composition, "composition");
    WaitForThirdPartyBinding binding = owner.binding;
    if (binding == null) {
       e9.c_2.o("binding");
       throw null;
    }
    binding.animationView.setComposition(composition);

    WaitForThirdPartyBinding binding1 = owner.binding;
    if (binding1 == null) {
       e9.c_2.o("binding");
       throw null;
    }
    // The repeat settings are applied before progress is set and playback starts.
    binding1.animationView.setRepeatMode(1);

    WaitForThirdPartyBinding binding2 = owner.binding;
    if (binding2 == null) {
       e9.c_2.o("binding");
       throw null;
    }
    binding2.animationView.setRepeatCount(-1);

    WaitForThirdPartyBinding binding3 = owner.binding;
    if (binding3 == null) {
       e9.c_2.o("binding");
       throw null;
    }
    // Playback begins from the midpoint (0.5) instead of the first frame.
    binding3.animationView.setProgress(0.5f);

    WaitForThirdPartyBinding binding4 = owner.binding;
    if (binding4 == null) {
       e9.c_2.o("binding");
       throw null;
    }
    binding4.animationView.g();
  }
}
