/*
 * Animates the location picker sheet's peek height from its current value to the fixed endHeight
 * given at construction, whatever value is passed to accept.
 */
package locationpicker;

import android.animation.ValueAnimator;

import androidx.core.util.Consumer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import orderstatus.SheetPeekListener;

public final class SheetPeekAnimationConsumer implements Consumer<Object> {
    public final int endHeight;
    public final LocationPickerFragment owner;

    public SheetPeekAnimationConsumer(LocationPickerFragment owner, int endHeight) {
        this.owner = owner;
        this.endHeight = endHeight;
    }

    @Override
    public final void accept(Object obj) {
        LocationPickerFragment fragment = this.owner;
        BottomSheetBehavior sheetBehavior = fragment.getSheetBehavior();
        // Runs over 200 ms; the listener applies each intermediate value back to the fragment's
        // sheet.
        ValueAnimator animator = ValueAnimator.ofInt(sheetBehavior.getPeekHeight(), this.endHeight);
        animator.addUpdateListener(new SheetPeekListener(fragment, 2));
        animator.setDuration(200L).start();
    }
}
