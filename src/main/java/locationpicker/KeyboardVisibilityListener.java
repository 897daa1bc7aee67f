/*
 * Detects software keyboard visibility from window layout changes and notifies the location picker
 * only when visibility flips, storing the new state in the fragment's keyboardVisible flag.
 */
package locationpicker;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LocationPickerFragment owner;

    public KeyboardVisibilityListener(LocationPickerFragment locationPickerFragment) {
        this.owner = locationPickerFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LocationPickerFragment fragment = this.owner;
        Rect rect = new Rect();
        fragment.getRootView().getWindowVisibleDisplayFrame(rect);
        // Hidden height is the root height minus the visible frame's bottom; with a 2000 px root
        // and bottom at 1600, 400 px exceeds the 300 px threshold, so the keyboard counts as
        // shown.
        int height = fragment.getRootView().getRootView().getHeight();
        // The keyboard is taken as shown when it hides more than 15% of the root view
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            // The flag keeps repeated layout passes from calling onKeyboardShown more than once
            // per appearance.
            if (!fragment.keyboardVisible) {
                fragment.onKeyboardShown();
                fragment.keyboardVisible = true;
                return;
            }
            return;
        }
        if (fragment.keyboardVisible) {
            fragment.onKeyboardHidden();
            fragment.keyboardVisible = false;
        }
    }
}
