/*
 * Runs the location picker screen: a map whose centre is the candidate location, a search field,
 * and a bottom sheet holding the results and the radius. onViewCreated wires every listener first,
 * but the map arrives later through getMapAsync, so map stays null and markedLocationBtnClickable
 * stays false until that callback runs. Typed text goes to presenter.search or
 * presenter.onClearSearch, and the presenter answers through showResults, resetSearch and moveMap.
 * The radius comes from currentRadius, and a radius picked in DistanceBottomSheet updates both the
 * label and the overlay circle in metres.
 */
package locationpicker

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.customview.DistanceBottomSheet
import app.format.DistanceFormatter
import app.prefs.AppPreferences
import com.adyen.checkout.bcmc.BcmcFocusListener
import com.app.tgtg.R
import com.app.tgtg.customview.LocationpickerOverlayHuawei
import com.app.tgtg.model.remote.mapService.Locations
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.LatLng
import distance.DistanceCallback
import presenter.LocationPresenter

/**
 * The location picker: a map under a dimmed overlay whose clear circle shows the search radius
 * around the marker at the map's centre, and a sheet with the location search and the radius.
 */
class LocationPickerFragment : Fragment(), DistanceCallback {
    /**
     * Calls back into this fragment, and its search() launches in viewLifecycleOwner's scope, so
     * it may only be called while the view exists.
     */
    @JvmField
    val presenter = LocationPresenter(this)

    /**
     * Created in onViewCreated, because the ArrayAdapter constructor calls requireContext();
     * reading it earlier throws.
     */
    lateinit var searchResults: SearchResults

    /**
     * SheetPeekListener of kind 2 sets this sheet's peek height on each animation frame, and the
     * keyboard callbacks switch its state.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<View>

    /**
     * Calls made through map?. do nothing until the map is ready.
     */
    @JvmField
    var map: HuaweiMap? = null

    @JvmField
    val distanceSelectorRect = Rect()

    @JvmField
    var keyboardVisible = false

    /**
     * The marker image's y, taken once the map is ready.
     */
    @JvmField
    var markerStartY = 0f

    /**
     * Set to the search field in onViewCreated.
     */
    @JvmField
    var inputView: View? = null

    /** The radius picked here, in km; null until one is. */
    var selectedRadius: Double? = null

    /** Confirming stores the map centre only once the map has a camera and the marker settled. */
    var markedLocationBtnClickable = false

    /**
     * requireView() throws when there is no view, so use this only between onCreateView and view
     * destruction.
     */
    val rootView: View get() = requireView()

    /**
     * Looks the view up anew on each call and returns null when there is no view; callers here
     * cast the result or use !!, so a missing id throws.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun findCachedView(id: Int): View? = findCachedViewById(id)

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_picker_fragment, container, false)

    /**
     * searchResults and sheetBehavior are assigned before any listener is registered, because
     * those listeners use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchResults = SearchResults()
        sheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.bottomSheetBehaviorLayout)!!)
        val searchField = view.findViewById<EditText>(R.id.searchField)!!
        inputView = searchField
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                ActionConsumer(this@LocationPickerFragment, 0).accept(s)
                // Empty text cancels any running search and empties the list; any other edit
                // starts a search that replaces the running one.
                if (s.isEmpty()) presenter.onClearSearch() else presenter.search(s.toString())
            }
        })
        searchField.setOnTouchListener(SearchClearTouchListener(this))
        searchField.onFocusChangeListener = BcmcFocusListener(this, 2)
        view.findViewById<ListView>(R.id.searchResultsList)!!.apply {
            adapter = searchResults
            onItemClickListener = LocationItemClickListener(this@LocationPickerFragment)
        }
        // The sheet opens on the current radius and reports the choice to onDistanceSelected,
        // since this fragment is its DistanceCallback.
        view.findViewById<View>(R.id.btnDistanceSelector)!!.setOnClickListener {
            DistanceBottomSheet(requireContext(), currentRadius(), this).show()
        }
        view.findViewById<View>(R.id.btnConfirm)!!.setOnClickListener { LocationPickerConsumer(this, 0).accept(it) }
        view.findViewById<View>(R.id.btnClose)!!.setOnClickListener {
            // If the map is not ready, the target is null and the screen closes. A centre exactly
            // equal to the stored coordinates also closes it without a prompt, so any camera move
            // at all leads to the confirm dialog.
            val target = map?.cameraPosition?.target
            if (target != null && target != LatLng(AppPreferences.getLatitude(), AppPreferences.getLongitude())) showConfirmDialog() else presenter.onCancel()
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this))
        view.viewTreeObserver.addOnGlobalLayoutListener(MarkerPositionListener(this))
        view.post(DelayedActionRunnable(this, 0))
        showDistance()
        view.findViewById<MapView>(R.id.map)!!.getMapAsync { map ->
            this.map = map
            val overlay = view.findViewById<LocationpickerOverlayHuawei>(R.id.locationOverLayHuawei)!!
            // The overlay takes metres: for example, the 10 km default becomes 10000.
            overlay.setRadius(currentRadius() * 1000)
            // Starts at zoom 12, centred on the stored location.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(AppPreferences.getLatitude(), AppPreferences.getLongitude()), 12f))
            map.setOnCameraMoveListener(CameraMoveListener(this, 0))
            overlay.setHuaweiMap(map)
            // Confirming is allowed only from this point, once the camera has a position.
            markedLocationBtnClickable = true
            markerStartY = view.findViewById<ImageView>(R.id.marker)!!.y
        }
    }

    /** The radius to show: the one picked here, else the stored one, else the 10 km default. */
    private fun currentRadius(): Double =
        selectedRadius ?: AppPreferences.getCustomSelectedRadius().takeIf { it != 0.0 } ?: if (DistanceFormatter.isImperial()) 8.045 else 10.0

    /**
     * Shows currentRadius in the toolbar label; this is called before the map is ready, so the
     * label shows the stored radius or the default.
     */
    private fun showDistance() {
        findCachedViewById(R.id.distanceText).let { it as TextView }.text =
            getString(R.string.location_picker_distance_toolbar, DistanceFormatter.format(currentRadius()))
    }

    /**
     * The value is kept so that later calls to currentRadius return it. For example, 5.0 km
     * updates the label and animates the circle to 5000 m.
     */
    override fun onDistanceSelected(distance: Double) {
        selectedRadius = distance
        showDistance()
        (findCachedViewById(R.id.locationOverLayHuawei) as LocationpickerOverlayHuawei).animateToDistance(distance * 1000)
    }

    /** Centres the map on the point, keeping the zoom. */
    fun moveMap(latLng: LatLng) {
        // Keeps the current zoom; before the map is ready it does nothing.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, map!!.cameraPosition.zoom))
    }

    /** The search field took focus: the sheet opens on the results. */
    fun onSearchFocused() = onKeyboardShown()

    /**
     * Expands the sheet so that the results list is visible.
     */
    fun onKeyboardShown() {
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        showSearchResults(true)
    }

    /**
     * Collapses the sheet, then passes the peek height dimension in pixels to
     * SheetPeekAnimationConsumer.
     */
    fun onKeyboardHidden() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        SheetPeekAnimationConsumer(this, resources.getDimensionPixelSize(R.dimen.location_picker_peek_height)).accept(null)
    }

    fun onMarkerMoved() {
        markedLocationBtnClickable = true
    }

    /**
     * GONE removes the list from the layout, whereas INVISIBLE would keep its space.
     */
    fun showSearchResults(show: Boolean) {
        findCachedViewById(R.id.searchResultsList)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Lists the places found for the search; the error line shows when none were. */
    fun showResults(locations: List<Locations>?) {
        (findCachedViewById(R.id.progress) as ProgressBar).visibility = View.GONE
        (findCachedViewById(R.id.searchFieldError) as TextView).visibility = if (locations.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        // A null answer becomes an empty list, which clears the adapter; the error line shows for
        // null and for empty results alike.
        searchResults.show(locations.orEmpty())
        showSearchResults(true)
    }

    /**
     * Clearing the text fires the text watcher, which then calls presenter.onClearSearch.
     */
    fun clearSearchText() {
        (findCachedViewById(R.id.searchField) as EditText).text.clear()
    }

    /**
     * INVISIBLE keeps the error line's space, so the sheet does not jump.
     */
    fun resetSearch() {
        searchResults.show(emptyList())
        (findCachedViewById(R.id.progress) as ProgressBar).visibility = View.GONE
        (findCachedViewById(R.id.searchFieldError) as TextView).visibility = View.INVISIBLE
    }

    /** Asks whether to keep the moved map centre before closing. */
    private fun showConfirmDialog() {
        // Reuses a prompt layout with new texts; the positive button passes true and the negative
        // false, each along with the dialog.
        val content = layoutInflater.inflate(R.layout.alert_dialog_gps_promt_to_settings, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(content).create()
        content.findViewById<TextView>(R.id.title)!!.setText(R.string.location_picker_keep_title)
        content.findViewById<TextView>(R.id.btnPositive)!!.setText(R.string.location_picker_confirm)
        content.findViewById<TextView>(R.id.btnNegative)!!.setText(R.string.location_picker_discard)
        content.findViewById<View>(R.id.btnPositive)!!.setOnClickListener(DialogConfirmClickListener(true, this, dialog))
        content.findViewById<View>(R.id.btnNegative)!!.setOnClickListener(DialogConfirmClickListener(false, this, dialog))
        dialog.show()
    }

    /** The search's places, their names shown in the list in the same order. */
    inner class SearchResults : ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1) {
        /**
         * Runs parallel to the adapter's items, so item i names locations[i].
         */
        @JvmField
        var locations: List<Locations> = emptyList()

        /**
         * Replaces both lists together; clear() runs before addAll so no names repeat, and a null
         * name shows as an empty line.
         */
        fun show(found: List<Locations>) {
            locations = found
            clear()
            addAll(found.map { it.name.orEmpty() })
        }
    }

    companion object {
        const val CLASS_MARKER = 0

        /** The camera moved: the overlay's circle follows the zoom. */
        @JvmStatic
        fun handleCameraMove(fragment: LocationPickerFragment) {
            (fragment.findCachedViewById(R.id.locationOverLayHuawei) as LocationpickerOverlayHuawei).onCameraChanged()
        }
    }
}
