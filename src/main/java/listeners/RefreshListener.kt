package listeners

/** Told when the user pulls a [refresh.RefreshableFragment] to refresh. */
fun interface RefreshListener {
    fun onRefreshRequested()
}
