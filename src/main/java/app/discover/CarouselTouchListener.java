/*
 * Passes every touch on the carousel to the fragment's gesture detector and returns the detector's
 * answer as whether the event was consumed.
 */
package app.discover;

import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class CarouselTouchListener implements View.OnTouchListener {

  public final LocationPickerFragment carousel;

  public CarouselTouchListener(LocationPickerFragment carousel) {
      this.carousel = carousel;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
      LocationPickerFragment carousel = this.carousel;
      Intrinsics.checkNotNullParameter(carousel, "this$0");
      GestureDetector detector = carousel.mDetector;
      // The detector must be assigned before the first touch, or
      // UninitializedPropertyAccessException is thrown.
      if(detector == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mDetector");
          throw null;
      }
      return detector.onTouchEvent(event);
  }
}
