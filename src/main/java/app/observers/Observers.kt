package app.observers

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import app.database.RepositoryProvider
import app.discover.LocationRow
import app.discover.RecommendationPromptRow
import app.menu.DiscoverFragment
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

// Observers of the Discover tab's view model; [kind] names the screen that the call site serves.

/** Shows the buckets that the backend offered, in its order, in place of what the list held. */
class BucketsObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<List<DiscoverBucket>> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(buckets: List<DiscoverBucket>?) {
        fragment.binding?.errorView?.visibility = android.view.View.GONE
        fragment.adapter.items.clear()
        fragment.adapter.items.addAll(buckets.orEmpty())
        // No buckets come while no location is stored (DiscoverViewModel.start): a row asks for one.
        // Until the user has saved recommendation preferences (UserService / UserRepository set the flag), a row asks for them.
        val userId = RepositoryProvider.instance.currentUserId()
        if (buckets.isNullOrEmpty()) fragment.adapter.items.add(LocationRow)
        else if (!AppPreferences.userPrefs.getBoolean("${userId}recommendationPreferencesSaved", false)) fragment.adapter.items.add(RecommendationPromptRow)
        fragment.adapter.notifyDataSetChanged()
    }
}

/** Redraws the bucket rows on screen. */
class RefreshObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        fragment.refreshVisibleBuckets()
    }
}

/** Puts the placeholder back while the buckets load again. */
class ResetObserver(private val fragment: DiscoverFragment, kind: Int) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        fragment.resetBuckets()
    }
}
