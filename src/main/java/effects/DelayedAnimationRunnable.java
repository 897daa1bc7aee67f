package effects;

import android.view.animation.Animation;

import databinding.PurchaseSuccessBinding;

/** Starts an animation later on a view of the purchase success screen; kind 1 is its icon. */
public final class DelayedAnimationRunnable implements Runnable {
    public final PurchaseSuccessBinding binding;
    public final Animation animation;
    public final int kind;

    public DelayedAnimationRunnable(PurchaseSuccessBinding binding, Animation animation, int kind) {
        this.binding = binding;
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            binding.iconView.startAnimation(animation);
        }
    }
}
