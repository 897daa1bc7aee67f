package app.analytics

import android.content.Context
import android.view.View
import app.bootstrap.AppComponent
import app.bootstrap.BaseApplication
import app.database.ImpressionDao
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Queues the items the user saw in the impressions table, until they are sent. */
class ImpressionTracker(private val dao: ImpressionDao) {

    /** Records that [card], an [Item], was shown in the Discover bucket [discoverBucketId]. */
    fun trackImpression(card: Any, discoverBucketId: String?) =
        trackImpression(card, ImpressionContextType.DISCOVER, discoverBucketId, null, null, null)

    /** Records that [card], an [Item], shown in [view], was seen in [contextType] at the given place. */
    fun track(card: Any, view: View, contextType: ImpressionContextType, positionHorizontal: Int?, positionVertical: Int?, deeplinkId: String?) =
        trackImpression(card, contextType, null, positionHorizontal, positionVertical, deeplinkId)

    /** Records that [card], an [Item], was shown in [contextType], at the given place in its list. */
    fun trackImpression(
        card: Any, contextType: ImpressionContextType, discoverBucketId: String?,
        positionHorizontal: Int?, positionVertical: Int?, deeplinkId: String?
    ) {
        val item = card as Item
        val now = Date()
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val local = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val impression = Impression(
            null, utc.format(now), local.format(now), item.information.itemId, contextType, item.itemsAvailable,
            discoverBucketId, positionHorizontal, positionVertical, item.information.coverPicture.pictureId,
            item.store.logoPicture.pictureId, deeplinkId, "ANDROID", null, item.store.storeName
        )
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) { dao.insert(impression) }
    }

    companion object {
        /** The tracker over the application's database. */
        fun getInstance(context: Context) = ImpressionTracker(
            ((context.applicationContext as BaseApplication).generatedComponent() as AppComponent)
                .localDatabaseProvider.get().impressionDao()
        )
    }
}
