package data

/**
 * Holds the looked-up name of the user's location, which DispatchingCallback's location kind also
 * stores in the user's settings (the key the location header reads). Plain class: no screen makes
 * one yet.
 */
class LocationProvider {
    @JvmField
    var yourLocation: String? = null
}
