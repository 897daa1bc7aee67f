// Stand-in for the Play services measurement library's flag registry (not served), as the library
// pieces merged into app/analytics read it: each flag group supplies its current values.
package app.flags

class FlagValues(private val limit: Long) {
    fun limit(): Long = limit
    fun value(): Long = limit
}

object FlagStore {
    private val flags = FlagValues(100)
    fun flags() = flags
}

object FlagRegistry {
    @JvmField
    val source = object : app.analytics.ValueSource {
        override fun get() = FlagStore.flags()
    }
}
