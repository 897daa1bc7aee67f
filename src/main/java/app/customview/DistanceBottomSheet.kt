/*
 * Bottom sheet that lists distance choices and reports the one picked. The init block inflates the
 * layout, picks imperial or metric values, and populateDistances adds one DistanceItemView per
 * value to the list container. Tapping an item checks only that item, saves it as the custom
 * radius, notifies the callback and dismisses after 250 ms.
 */
package app.customview

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import distance.DistanceCallback
import app.format.DistanceFormatter
import app.prefs.AppPreferences

class DistanceBottomSheet(context: Context, val selectedDistance: Double, val callback: DistanceCallback) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {
    // Kilometre values of 2, 3, 5, 10 and 20 miles
    val distances: Lazy<ArrayList<Double>> = lazy { arrayListOf(3.218, 4.827, 8.045, 16.09, 32.18) }
    fun populateDistances(distances: ArrayList<Double>) {
        val distanceItemViews = ArrayList<DistanceItemView>()
        for (distance in distances) {
            val distanceItemView = DistanceItemView(context, distance)
            (findViewById<View>(R.id.distanceList) as LinearLayout).addView(distanceItemView)
            distanceItemViews.add(distanceItemView)
            // Exact Double equality: a selectedDistance of 5.0 checks the metric 5.0 entry, while
            // a value from the other unit's list checks nothing.
            if (distance == selectedDistance) {
                distanceItemView.setChecked(true)
            }
            app.util.Helpers.onClick(distanceItemView) {
                // The lambda holds the list itself, so by the time of a click every item view has
                // been added and all of them are unchecked.
                for (item in distanceItemViews) {
                    item.setChecked(false)
                }
                distanceItemView.setChecked(true)
                AppPreferences.setCustomSelectedRadius(distance)
                callback.onDistanceSelected(distance)
                // The delay keeps the new check mark visible briefly before the sheet closes.
                val handler = Handler()
                handler.postDelayed({ dismiss() }, 250)
            }
        }
    }

    init {
        val view = View.inflate(context, R.layout.overlay_distance_bottomsheet, null)
        val defaultDistances = arrayListOf(3.0, 5.0, 10.0, 15.0, 30.0)
        // The content view must be set before populating, because populateDistances looks up
        // R.id.distanceList on the dialog.
        setContentView(view)
        if (DistanceFormatter.isImperial()) {
            populateDistances(distances.value)
        } else {
            populateDistances(defaultDistances)
        }
    }
}
