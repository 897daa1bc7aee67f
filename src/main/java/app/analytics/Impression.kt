package app.analytics

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An item seen by the user, queued in the `impressions` table until it is sent. */
@Entity(tableName = "impressions")
class Impression(
    @JvmField val sessionId: String?,
    @JvmField val timeStampUtc: String?,
    @JvmField val timeStampLocal: String?,
    @JvmField val itemId: String?,
    @JvmField val contextType: ImpressionContextType?,
    @JvmField val itemStock: Int,
    @JvmField val discoverBucketId: String?,
    @JvmField val itemPositionHorizontal: Int?,
    @JvmField val itemPositionVertical: Int?,
    @JvmField val coverPictureId: String?,
    @JvmField val logoPictureId: String?,
    @JvmField val deeplinkId: String?,
    @JvmField val platform: String?,
    @JvmField val version: String?,
    @JvmField val storeName: String?,
) {
    /** 0 until stored; SQLite then generates the key. */
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Long = 0
}
