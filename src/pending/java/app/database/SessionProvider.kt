// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against,
// with the push token MainDataSourceImpl asks for.
package app.database

import messaging.PushMessaging

object SessionProvider {
    /** The push token the messaging SDK hands out. */
    suspend fun getAccessToken(): String? = PushMessaging.token
}
