// Placeholder until the issue that owns it: the plainest form that app/payment/CompositeCallback compiles against.
package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.transport.EventContext

class EventStore(val database: SQLiteDatabase) {
    fun getContextId(database: SQLiteDatabase, context: EventContext): Long? = null

    fun interface Query {
        fun apply(database: Any?): Any?
    }

    companion object {
        @JvmStatic
        fun withCursor(cursor: Cursor, check: (Cursor) -> Boolean): Any = cursor.use { check(it) }
    }
}
