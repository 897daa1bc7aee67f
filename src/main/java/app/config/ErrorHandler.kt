package app.config

/**
 * Holds the remote config values the app reads.
 */
object ErrorHandler {
    @JvmField
    val remoteConfig = RemoteConfig()

    /** The remote config's variant of the last bottom tab ("Me_Menu" names it "Me"). */
    fun getSelectedTab(): String = remoteConfig.getString("Switch_Menu_Icon")

    /** Remote config values by key; a key without a value reads as "", as in Firebase Remote Config. */
    class RemoteConfig(private val values: Map<String, String> = emptyMap()) {
        fun getString(key: String): String = values[key] ?: ""
    }
}
