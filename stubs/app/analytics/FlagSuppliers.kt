// Stand-in for the shrunk flag-supplier types of the Play services measurement library, which
// navigation/ViewNavigation implements and reads; the library's own names for them are not served.
package app.analytics

/** Supplies one value on demand. */
interface h1_2 {
    fun e(): Any?
}

/** A holder of measurement flags. */
class i1_2

class j1_2 {
    companion object {
        @JvmField
        val b_4 = i1_2()
    }
}
