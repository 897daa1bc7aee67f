package app.database

/**
 * The Google location-settings check, whose failure handler (BlikCallbackHub.onFailure) starts the
 * resolution with request code 222. Nothing in the app checks the settings, so no screen reaches it.
 */
class GoogleServicesHelper {
    companion object
}
