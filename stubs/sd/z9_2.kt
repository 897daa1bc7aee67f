// Stand-in for a shrunk Play services measurement flag group: b supplies the group's flags.
package sd

class z9_2(@JvmField val enabled: Boolean) {
    fun v(): Boolean = enabled

    /** Supplies the current flags. */
    class Supplier(@JvmField var current: z9_2) {
        fun e(): z9_2 = current
    }

    companion object {
        @JvmField
        val b = Supplier(z9_2(false))
    }
}
