package app.discover

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.rows.DiscoverRow
import com.app.tgtg.R

/** The view of one Discover row, made from its layout; item is the row it shows. */
abstract class DiscoverRowView(context: Context, layout: Int) : FrameLayout(context) {
    var item: DiscoverRow? = null

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, layout, this)
    }

    open fun setDiscoverRow(row: DiscoverRow) {
        item = row
    }

    /** A row that can be closed runs this from its close button to take itself out of the list. */
    fun setSelfRemovalRunnable(runnable: Runnable) {
        requireViewById<View>(R.id.btnClose).setOnClickListener { runnable.run() }
    }
}
