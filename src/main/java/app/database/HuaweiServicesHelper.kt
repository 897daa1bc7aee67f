package app.database

/**
 * The Huawei location-settings check, whose failure handler (BcmcCallbackHub.onFailure) starts the
 * resolution with request code 222. Nothing in the app checks the settings, so no screen reaches it.
 */
class HuaweiServicesHelper {
    companion object
}
