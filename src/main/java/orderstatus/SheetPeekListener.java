package orderstatus;

import android.animation.ValueAnimator;

import locationpicker.LocationPickerFragment;

/**
 * Sets the bottom sheet's peek height to each animated value. Kind 2 is the location picker's
 * sheet.
 */
public final class SheetPeekListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public SheetPeekListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((LocationPickerFragment) owner).getSheetBehavior().setPeekHeight((Integer) animation.getAnimatedValue());
    }
}
