// Stand-in for datatransport's SQLiteEventStore's cursor check (a private lambda there), under the
// name the code uses: whether the cursor holds a row, as the project's MultiTypeFunction.HAS_ROWS tells.
package app.cursors

import app.bootstrap.MultiTypeFunction

object CursorChecks {
    @JvmField
    val HAS_ROWS: (android.database.Cursor) -> Boolean = { MultiTypeFunction.HAS_ROWS.apply(it) as Boolean }
}
