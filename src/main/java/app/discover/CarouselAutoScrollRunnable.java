/*
 * Advances the location carousel one page, wrapping to the first page after the last, and records
 * the new page on the fragment.
 */
package app.discover;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselAutoScrollRunnable implements Runnable {

  public final int position;

  public final LocationPickerFragment target;

  public CarouselAutoScrollRunnable(int position, LocationPickerFragment target) {
      this.position = position;
      this.target = target;
  }

  @Override
  public final void run() {
      int current = this.position;
      LocationPickerFragment target = this.target;
      Intrinsics.checkNotNullParameter(target, "this$0");
      int next = current + 1;

      try {
         // With 3 items, position 1 scrolls to 2, and position 2 is the last index, so it wraps to
         // 0. A position of 3 or more matches neither branch, and nothing moves.
         if(next < target.carouselAdapter.items.size()) {
            target.binding.carouselList.smoothScrollToPosition(next);
            target.setCurrentPosition(next);
         } else if(current == target.carouselAdapter.items.size() - 1) {
            // Wrap around to the first page after the last one.
            target.binding.carouselList.smoothScrollToPosition(0);
            target.setCurrentPosition(0);
         }
      } catch (Exception e) {
      }
   }
}
