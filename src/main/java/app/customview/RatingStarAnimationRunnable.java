/*
 * Pops one star of the rating sheet with two animators chained in an AnimatorSet, whose end action
 * runs on that star. The star at index scales up to a peak that grows with its position, then
 * returns to normal size. The star list is read from the owner when the runnable runs, not when it
 * is built.
 */
package app.customview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import app.animation.ScaleUpdateListener;
import app.orderstatus.ScaleEndAction;
import app.util.SimpleAnimatorListener;
import kotlin.jvm.internal.Intrinsics;

public final class RatingStarAnimationRunnable implements Runnable {

  public final int index;

  public final OrderRatingSheet owner;

  public RatingStarAnimationRunnable(int index, OrderRatingSheet owner) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void run() {
    int position = index;
    OrderRatingSheet owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    // Each star overshoots a little more than the previous one: 1.0, 1.1, 1.2, ...
    float scale = Float.parseFloat(Intrinsics.stringPlus("1.", position));
    Object star = owner.stars.get(position);
    Intrinsics.checkNotNullExpressionValue(star, "stars[x]");
    ImageView view = (ImageView)star;
    ValueAnimator growAnimator = ValueAnimator.ofFloat(1.0F, scale);
    growAnimator.setInterpolator(new OvershootInterpolator());
    // Growth takes 300 ms and the return takes 100 ms, so each star animates for 400 ms.
    growAnimator.setDuration(300L);
    growAnimator.addUpdateListener(new ScaleAnimatorListener(view));
    ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(scale, 1.0F);
    shrinkAnimator.setInterpolator(new AccelerateInterpolator());
    shrinkAnimator.setDuration(100L);
    shrinkAnimator.addUpdateListener(new ScaleUpdateListener(view, 5));
    AnimatorSet set = new AnimatorSet();
    set.play(growAnimator).before(shrinkAnimator);
    SimpleAnimatorListener listener = new SimpleAnimatorListener();
    listener.setEndAction(new ScaleEndAction(view, 5));
    set.addListener(listener);
    set.start();
  }
}
