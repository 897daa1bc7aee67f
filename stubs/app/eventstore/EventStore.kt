// Stand-in for the parts of datatransport's SQLiteEventStore that are private there and that the
// code's event query (app.payment.CompositeCallback.apply) calls: the store's database, the id of a
// transport context's row, and a read of a cursor that closes it.
package app.eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping

class EventStore(val database: SQLiteDatabase) {
    /** The id of the context's row in transport_contexts, or null when it has none. */
    fun getContextId(database: SQLiteDatabase, context: TransportContext): Long? {
        val extras = context.extras
        val args = listOfNotNull(context.backendName, PriorityMapping.toInt(context.priority).toString(),
            extras?.let { Base64.encodeToString(it, Base64.DEFAULT) })
        val selection = "backend_name = ? and priority = ? and " + if (extras == null) "extras is null" else "extras = ?"
        val cursor = database.query("transport_contexts", arrayOf("_id"), selection, args.toTypedArray(), null, null, null)
        return withCursor(cursor) { if (it.moveToNext()) it.getLong(0) else null } as Long?
    }

    companion object {
        @JvmStatic
        fun withCursor(cursor: Cursor, read: (Cursor) -> Any?): Any? = cursor.use { read(it) }
    }
}
