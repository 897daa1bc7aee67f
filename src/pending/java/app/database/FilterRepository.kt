// Placeholder until the issue that owns it (the filter screen): the plainest form that the item screen compiles against.
package app.database

import com.app.tgtg.model.local.StoreFilter

object FilterRepository {
    val filter: StoreFilter? = null
}
