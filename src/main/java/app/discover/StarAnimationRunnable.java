/*
 * Pops one star of the discover rating view with two animators chained in an AnimatorSet, whose
 * end action runs on that star. The star at index grows to a peak that rises with its position,
 * then returns to 1.0. Unlike the rating sheet version, both phases use the same update listener
 * type with the same arguments.
 */
package app.discover;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.animation.ScaleUpdateListener;
import app.orderstatus.ScaleEndAction;
import app.util.SimpleAnimatorListener;

public final class StarAnimationRunnable implements Runnable {

  public final int index;

  public final RatingView owner;

  @Override
  public final void run() {
      int position = this.index;
      RatingView owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      // Each star overshoots a little more than the previous one: 1.0, 1.1, 1.2, ...
      float scale = Float.parseFloat(Intrinsics.stringPlus("1.", position));
      Object star = owner.stars.get(position);
      Intrinsics.checkNotNullExpressionValue(star, "stars[x]");
      View view = (View)star;
      ValueAnimator growAnimator = ValueAnimator.ofFloat(1.0F, scale);
      growAnimator.setInterpolator(new OvershootInterpolator());
      // 250 ms of growth plus 100 ms of return gives 350 ms per star.
      growAnimator.setDuration(250L);
      growAnimator.addUpdateListener(new ScaleUpdateListener(view, 1));
      ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(scale, 1.0F);
      shrinkAnimator.setInterpolator(new AccelerateInterpolator());
      shrinkAnimator.setDuration(100L);
      shrinkAnimator.addUpdateListener(new ScaleUpdateListener(view, 1));
      AnimatorSet set = new AnimatorSet();
      set.play(growAnimator).before(shrinkAnimator);
      SimpleAnimatorListener listener = new SimpleAnimatorListener();
      listener.setEndAction(new ScaleEndAction(view, 1));
      set.addListener(listener);
      set.start();
  }

  public StarAnimationRunnable(int index, RatingView owner) {
      this.index = index;
      this.owner = owner;
  }
}
