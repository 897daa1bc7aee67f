// Placeholder until the issue that owns it: the plainest form that app/payment/CompositeCallback compiles against
// (datatransport's SQLiteEventStore, whose Function is stubs/oc/p_2.b_2 and whose context is TransportContext).
package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext

class EventStore(val database: SQLiteDatabase) {
    fun getContextId(database: SQLiteDatabase, context: TransportContext): Long? = null

    companion object {
        @JvmStatic
        fun withCursor(cursor: Cursor, check: (Cursor) -> Boolean): Any = cursor.use { check(it) }
    }
}
