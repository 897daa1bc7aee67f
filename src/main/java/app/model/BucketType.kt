package app.model

import com.app.tgtg.model.remote.discover.request.SupportedBucket

/** The kinds of discover bucket the app can show. */
enum class BucketType {
    ITEM,
    /** A row of store cards, each opening the store's preview. */
    SUPERMARKET,
    /** A store to give to: its donation item, opening the donation flow. */
    DONATION;

    companion object {
        /** The buckets to ask the server for: every kind the app can show. */
        fun supportedBuckets(): ArrayList<SupportedBucket> = values().mapTo(ArrayList()) { SupportedBucket(it.name) }
    }
}
