/*
 * Calls the fragment's onMarkerMoved on a layout pass when the marker image sits lower than its
 * recorded start position.
 */
package locationpicker;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.app.tgtg.R;

public final class MarkerPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LocationPickerFragment owner;

    public MarkerPositionListener(LocationPickerFragment locationPickerFragment) {
        this.owner = locationPickerFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        LocationPickerFragment fragment = this.owner;
        // Fires only when the marker's Y exceeds markerStartY and neither value is 0; with start
        // 300 and current 320 it fires, and it fires again on each later layout while the marker
        // stays lower.
        if (((ImageView) fragment.findCachedViewById(R.id.marker)).getY() > fragment.markerStartY && (!(((ImageView) fragment.findCachedViewById(R.id.marker)).getY() == 0.0f)) && (!(fragment.markerStartY == 0.0f))) {
            fragment.onMarkerMoved();
        }
    }
}
