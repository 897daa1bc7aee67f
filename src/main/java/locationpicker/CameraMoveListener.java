/*
 * Forwards camera-move events from an HMS map to the location picker: kind 0 runs the fragment's
 * own camera-move handler, and any other kind only tells the Huawei overlay view that the camera
 * changed.
 */
package locationpicker;

import com.app.tgtg.R;
import com.app.tgtg.customview.LocationpickerOverlayHuawei;
import com.huawei.hms.maps.HuaweiMap;

public final class CameraMoveListener implements HuaweiMap.OnCameraMoveListener {
    public final int kind;
    public final LocationPickerFragment owner;

    public CameraMoveListener(LocationPickerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.huawei.hms.maps.HuaweiMap.OnCameraMoveListener
    public final void onCameraMove() {
        if (this.kind != 0) {
            LocationPickerFragment fragment = this.owner;
            ((LocationpickerOverlayHuawei) fragment.findCachedViewById(R.id.locationOverLayHuawei)).onCameraChanged();
            return;
        }
        LocationPickerFragment.handleCameraMove(this.owner);
    }
}
