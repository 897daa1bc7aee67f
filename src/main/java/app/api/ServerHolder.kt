package app.api

import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.model.remote.Server
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds the ApiService built for the current server: the one picked in the debug server popup and
 * stored under "currentServer" in the app settings, or [overrideServer] when set. [authenticated]
 * sends the signed-in user's access token with each call.
 */
class ServerHolder(val authenticated: Boolean, val retryOnConnectionFailure: Boolean) {

    val server: Server = overrideServer ?: currentServer ?: storedServer().also { currentServer = it }

    @JvmField
    val apiService: ApiService

    init {
        val baseUrl = server.domain!!.toHttpUrl()
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(retryOnConnectionFailure)
            .addInterceptor(Interceptor { chain ->
                var request = chain.request()
                // The environment list's absolute URL is served by the current server's host.
                if (request.url.host == ENVIRONMENT_HOST) {
                    request = request.newBuilder().url(
                        request.url.newBuilder().scheme(baseUrl.scheme).host(baseUrl.host).port(baseUrl.port).build()
                    ).build()
                }
                val token = RepositoryProvider.instance.accessToken
                if (authenticated && token != null) {
                    request = request.newBuilder().header("Authorization", "Bearer $token").build()
                }
                chain.proceed(request)
            })
            .build()
        apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
    }

    companion object {
        private const val ENVIRONMENT_HOST = "meta.service.example"

        val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

        @JvmField
        var instance: ServerHolder? = null

        /** The shared holder's API; the holder is built with (true, true) when none exists yet. */
        fun api(): ApiService = (instance ?: ServerHolder(true, true).also { instance = it }).apiService

        @JvmField
        var currentServer: Server? = null

        @JvmField
        var overrideServer: Server? = null

        private fun storedServer(): Server =
            json.decodeFromString(Server.serializer(), AppPreferences.appPrefs.getString("currentServer", null)!!)
    }
}
