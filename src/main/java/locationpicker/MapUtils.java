package locationpicker;

import android.location.Location;

import com.huawei.hms.maps.model.LatLng;

/**
 * The app's own map helper.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** The map point as a Location. */
    public static Location toLocation(LatLng latLng) {
        Location location = new Location("map");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }
}
