package app.database

import messaging.PushMessaging

/** The device's messaging session: hands out the push token the backend is told of. */
object SessionProvider {
    /** The push token the messaging SDK hands out. */
    suspend fun getAccessToken(): String? = PushMessaging.token
}
