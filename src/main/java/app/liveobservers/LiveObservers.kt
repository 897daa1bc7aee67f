package app.liveobservers

import android.view.View
import androidx.lifecycle.Observer
import app.menu.DiscoverFragment
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import discover.DiscoverRetryAction

// Observers of the Discover tab's view model; [kind] names the screen that the call site serves.

/** Puts a bucket that was refreshed on its own in the place of the row of the same display type. */
class BucketObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<DiscoverBucket> {
    override fun onChanged(bucket: DiscoverBucket?) {
        val items = fragment.adapter.items
        val index = items.indexOfFirst { it is DiscoverBucket && it.displayType == bucket?.displayType }
        if (bucket != null && index >= 0) {
            items[index] = bucket
            fragment.adapter.notifyItemChanged(index)
        }
    }
}

/** Closes the tooltip. */
class DismissObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        fragment.tooltipPopup?.dismiss()
    }
}

/** Shows the error view, whose retry loads again, while the last load has failed. */
class LoadingObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<Boolean> {
    override fun onChanged(failed: Boolean?) {
        val errorView = fragment.binding?.errorView ?: return
        errorView.retryAction = DiscoverRetryAction(fragment.viewModel)
        errorView.visibility = if (failed == true) View.VISIBLE else View.GONE
    }
}

/** Asks for the preferences tooltip, which shows once the list comes to rest over that bucket. */
class TooltipObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<Boolean> {
    override fun onChanged(pending: Boolean?) {
        fragment.tooltipPending = pending == true
        fragment.showTooltip()
    }
}
