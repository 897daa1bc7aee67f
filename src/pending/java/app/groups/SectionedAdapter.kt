// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.groups

open class SectionedAdapter {
    @JvmField
    var itemCount = 0
    @JvmField
    val section = Section()

    class Section {
        fun clear() {}

        fun addAll(items: Array<ListItem>) {}
    }
}
