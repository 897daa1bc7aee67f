/*
 * Turns a tap on a search result row into a location choice: the row position picks an entry from
 * the fragment's search results, whose name and coordinates go to the presenter's
 * onLocationSelected.
 */
package locationpicker;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.mapService.Locations;

import presenter.LocationPresenter;

public final class LocationItemClickListener implements AdapterView.OnItemClickListener {
    public final LocationPickerFragment owner;

    public LocationItemClickListener(LocationPickerFragment locationPickerFragment) {
        this.owner = locationPickerFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocationPickerFragment fragment = this.owner;
        LocationPickerFragment.SearchResults searchResults = fragment.searchResults;
        // Position indexes straight into the results list, so that list must stay in the same
        // order and length as the adapter's rows.
        Locations locations = searchResults.locations.get(position);
        String locationName = locations.component2();
        LatLngInfo latLngInfo = locations.component3();
        // Destructured but unused; the result is discarded.
        locations.component4();
        Log.d("MAPS", "setupListeners: " + latLngInfo.getLatLngHuawei());
        LocationPresenter locationPresenter = fragment.presenter;
        // Coordinates are converted with MapUtils before reaching the presenter, paired with the
        // row's display name.
        locationPresenter.onLocationSelected(MapUtils.toLocation(latLngInfo.getLatLngHuawei()), locationName);
    }
}
