// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.api

class ServerHolder(useTokens: Boolean, useCache: Boolean) {
    @JvmField
    var apiService: ApiService? = null

    companion object {
        @JvmField
        var instance: ServerHolder? = null
    }
}
