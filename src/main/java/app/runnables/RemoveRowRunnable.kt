package app.runnables

import app.discover.DiscoverAdapter
import app.discover.DiscoverRowView

/** Takes the row the view shows out of the Discover list. kind tells which row asked. */
class RemoveRowRunnable(private val adapter: DiscoverAdapter, private val view: DiscoverRowView, val kind: Int) : Runnable {
    override fun run() {
        val index = adapter.items.indexOfFirst { it === view.item }
        if (index != -1) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }
}
