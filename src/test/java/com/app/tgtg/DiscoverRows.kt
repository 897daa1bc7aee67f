package com.app.tgtg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverAdapter
import app.menu.DiscoverFragment
import app.prefs.AppPreferences
import app.rows.DiscoverRow
import com.app.tgtg.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app signed in, near the Copenhagen stores, on Discover; answers the main screen and its rows. */
fun startOnDiscover(): Pair<MainActivity, RecyclerView> {
    AppPreferences.setLatLng(55.676, 12.568)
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
