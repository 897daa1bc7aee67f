// Placeholder until the issue that owns it: the plainest form that app/payment/CompositeCallback compiles against.
package app.cursors

object CursorChecks {
    @JvmField
    val HAS_ROWS: (android.database.Cursor) -> Boolean = { it.moveToFirst() }
}
