package app.config

/**
 * Holds the remote config the app reads.
 */
object RemoteConfigHolder {
    @JvmField
    val remoteConfig = di.b_2()

    /** The remote config's variant of the last bottom tab ("Me_Menu" names it "Me"). */
    fun getSelectedTab(): String = remoteConfig.getString("Switch_Menu_Icon")

    /**
     * Fetches the remote config; ConfigFetchSuccessListener then activates it and ConfigConverter
     * forwards its values to tracking.
     */
    fun fetchRemoteConfig() {
        remoteConfig.fetch().e(ConfigFetchSuccessListener.INSTANCE)
    }
}
