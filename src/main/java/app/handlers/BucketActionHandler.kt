package app.handlers

import android.annotation.SuppressLint
import androidx.core.util.Consumer
import androidx.lifecycle.Observer
import app.menu.DiscoverFragment
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import items.SubItemAdapter

/**
 * Told which card list a heart was tapped in ([kind] 2: the Discover tab): the list is drawn again
 * once the favourites that the tap changed come back, so its heart shows the new state.
 */
class BucketActionHandler(private val fragment: DiscoverFragment, kind: Int) : Consumer<SubItemAdapter> {
    override fun accept(adapter: SubItemAdapter) {
        val favorites = fragment.viewModel.discoverBucketData
        val before = favorites.value
        favorites.observe(fragment.viewLifecycleOwner, object : Observer<DiscoverBucket> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(bucket: DiscoverBucket?) {
                if (bucket === before) return
                favorites.removeObserver(this)
                adapter.notifyDataSetChanged()
            }
        })
    }
}
