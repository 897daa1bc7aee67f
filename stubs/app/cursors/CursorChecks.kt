// Stand-in for datatransport's SQLiteEventStore's cursor check (a private lambda there), under the
// name the code uses: whether the cursor holds a row.
package app.cursors

object CursorChecks {
    @JvmField
    val HAS_ROWS: (android.database.Cursor) -> Boolean = { it.moveToNext() }
}
