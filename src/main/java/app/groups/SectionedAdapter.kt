package app.groups

/**
 * The rows of one section and their count. The payment details screen lists its cards through
 * ItemListAdapter; only IssuerListObserver's payment kind, which nothing builds, fills one of these, so no
 * screen reaches it.
 */
open class SectionedAdapter {
    @JvmField
    var itemCount = 0
    @JvmField
    val section = Section()

    inner class Section {
        private val items = ArrayList<ListItem>()

        fun clear() {
            items.clear()
            itemCount = 0
        }

        fun addAll(newItems: Array<ListItem>) {
            items.addAll(newItems)
            itemCount = items.size
        }
    }
}
