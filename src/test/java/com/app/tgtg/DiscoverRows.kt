package com.app.tgtg

import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverAdapter
import app.menu.DiscoverFragment
import app.prefs.AppPreferences
import app.rows.DiscoverRow
import com.app.tgtg.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app signed in, near the Copenhagen stores (unless not [located]: no location stored), on
 * Discover; answers the main screen and its rows.
 */
fun startOnDiscover(located: Boolean = true): Pair<MainActivity, RecyclerView> {
    if (located) AppPreferences.setLatLng(55.676, 12.568)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(Launcher.launch()).nextStartedActivity).setup().get()
    return main to (main.supportFragmentManager.findFragmentById(R.id.content_frame) as DiscoverFragment).binding!!.bucketListRecyclerView
}

/** The view of the first Discover row that [match]es, once the list holds one, scrolled into view. */
fun RecyclerView.rowView(match: (DiscoverRow) -> Boolean): View {
    val rows = (adapter as DiscoverAdapter).items
    idleUntil { rows.any(match) }
    val index = rows.indexOfFirst(match)
    scrollToPosition(index)
    idleUntil { findViewHolderForAdapterPosition(index) != null }
    return findViewHolderForAdapterPosition(index)!!.itemView
}

/** Grants the location permission the main screen last asked for, as the system does, the device being at [latitude], [longitude]. */
fun MainActivity.grantLocation(latitude: Double, longitude: Double) {
    val asked = shadowOf(this).lastRequestedPermission
    shadowOf(application).grantPermissions(*asked.requestedPermissions)
    val device = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude }
    shadowOf(getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, device)
    onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
}
