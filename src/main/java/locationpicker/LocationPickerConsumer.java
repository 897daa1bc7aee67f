/*
 * Two fragment callbacks in one Consumer: kind 0 saves the map's current centre as the chosen
 * location and passes it to the presenter, and any other kind closes the keyboard and hides the
 * search results.
 */
package locationpicker;

import androidx.core.util.Consumer;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;

import app.database.LocationManager;

import app.prefs.AppPreferences;

import presenter.LocationPresenter;

import app.util.DeviceInfo;

public final class LocationPickerConsumer implements Consumer<Object> {
    public final int kind;
    public final LocationPickerFragment owner;

    public LocationPickerConsumer(LocationPickerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        LocationPickerFragment locationPickerFragment = this.owner;
        switch (this.kind) {
            case 0:
                // Nothing happens unless the marked-location button is clickable, so taps in any
                // other state are ignored.
                if (locationPickerFragment.getMarkedLocationBtnClickable()) {
                    LocationManager locationStore = LocationManager.Companion.getInstance(locationPickerFragment.getContext());
                    // The camera target is stored in the location store before the presenter is
                    // updated.
                    locationStore.saveLocation(locationPickerFragment.map.getCameraPosition().target);
                    // The custom radius is saved only when one was selected, leaving any earlier
                    // saved radius in place otherwise.
                    if (locationPickerFragment.getSelectedRadius() != null) {
                        Double selectedRadius = locationPickerFragment.getSelectedRadius();
                        AppPreferences.setCustomSelectedRadius(selectedRadius);
                    }
                    LocationPresenter locationPresenter = locationPickerFragment.presenter;
                    LatLng latLng = locationPickerFragment.map.getCameraPosition().target;
                    // Camera position is read again here, and the presenter gets the converted map
                    // centre.
                    locationPresenter.updateLocation(MapUtils.toLocation(latLng));
                }
                return;
            default:
                // Hides the keyboard first, then runs the fragment's keyboard-hidden handling
                // directly instead of waiting for the layout listener.
                DeviceInfo.hideKeyboard(locationPickerFragment.inputView);
                locationPickerFragment.onKeyboardHidden();
                locationPickerFragment.showSearchResults(false);
                return;
        }
    }
}
