/*
 * Plays a short pop on a view by chaining two animators in one AnimatorSet, with an end action
 * that runs when the set finishes. The view scales from its normal size up to the value held in
 * rating, then back down to 1.0.
 */
package app.customview;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.animation.ScaleUpdateListener;
import app.main.AnimatorEndConsumer;
import app.util.SimpleAnimatorListener;


public final class FavoriteIconAnimationRunnable implements Runnable {

  public final float rating;

  public final View view;

  public FavoriteIconAnimationRunnable(float rating, View view) {
    this.rating = rating;
    this.view = view;
  }

  @Override
  public final void run() {
    float scale = rating;
    View view = this.view;
    Intrinsics.checkNotNullParameter(view, "$view");
    // With rating 1.3, the view goes from 1.0 to 1.3 over 250 ms, overshooting past 1.3 before it
    // settles, then from 1.3 back to 1.0 over 100 ms, for 350 ms in all. A rating below 1.0 makes
    // the first phase shrink instead of grow.
    ValueAnimator growAnimator = ValueAnimator.ofFloat(1.0F, scale);
    growAnimator.setInterpolator(new OvershootInterpolator());
    growAnimator.setDuration(250L);
    growAnimator.addUpdateListener(new ScaleUpdateListener(view, 4));
    ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(scale, 1.0F);
    shrinkAnimator.setInterpolator(new AccelerateInterpolator());
    shrinkAnimator.setDuration(100L);
    shrinkAnimator.addUpdateListener(new ScaleUpdateListener(view, 1));
    AnimatorSet set = new AnimatorSet();
    set.play(growAnimator).before(shrinkAnimator);
    SimpleAnimatorListener listener = new SimpleAnimatorListener();
    listener.setEndAction(new AnimatorEndConsumer(view, 1));
    set.addListener(listener);
    set.start();
  }
}
