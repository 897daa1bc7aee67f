package app.observers

import androidx.lifecycle.Observer
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.model.local.StoreFilter

/**
 * One observer serves several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class CollectionTimeObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The filter screen's collection window changed: show it.
            2 -> (target as FilterActivity).bindCollectionTime(value as StoreFilter)
        }
    }
}
