package adapter

/** Told which entry of a bucket's card list was tapped, and in which list. */
fun interface ItemSelectionListener<in T, in A> {
    fun onStoreSelected(item: T, adapter: A)
}
