package app.rows

/** A row of the Discover list. Its layout resource id is also its view type in DiscoverAdapter. */
interface DiscoverRow {
    fun getLayoutFile(): Int
}
