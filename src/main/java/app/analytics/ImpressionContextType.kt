/*
 * Names the impression contexts; @Serializable lets kotlinx.serialization encode them.
 */
package app.analytics

import kotlinx.serialization.Serializable

@Serializable
enum class ImpressionContextType {
    DISCOVER,
    LIST,
    MAP,
    FAVORITE_LIST,
    DETAIL,
    BUCKET
}
