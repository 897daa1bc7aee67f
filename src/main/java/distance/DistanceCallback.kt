package distance

/** Told of the search radius, in km, picked in the distance sheet. */
fun interface DistanceCallback {
    fun onDistanceSelected(distance: Double)
}
