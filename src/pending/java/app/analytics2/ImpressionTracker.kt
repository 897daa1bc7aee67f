// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package app.analytics2

import android.content.Context
import com.app.tgtg.model.remote.item.response.Item

class ImpressionTracker {
    companion object {
        fun getInstance(context: Context): ImpressionTracker = ImpressionTracker()
    }

    fun trackImpression(item: Item, contextType: ImpressionContextType, bucketId: String?, position: Int, page: Int, deeplinkId: String?) {}
}
