package app.database

import app.analytics.Impression

/** The `impressions` table: impressions queued until they are sent. */
interface ImpressionDao {
    suspend fun insert(impression: Impression)

    suspend fun insertAll(impressions: List<Impression>)

    suspend fun getImpressionsWithLimit(limit: Int): List<Impression>

    /** The next batch of at most [amount] queued impressions. */
    suspend fun getImpressions(amount: Int): List<Impression> = getImpressionsWithLimit(amount)

    suspend fun deleteImpressions(impressions: List<Impression>)

    suspend fun deleteAll()
}
