// Stand-in for the push messaging SDK (Firebase Cloud Messaging, not served): hands out the push
// token, the address the backend would send pushes to. No push is ever delivered.
package messaging

import java.util.UUID

object PushMessaging {
    /** The token of this run of the app, made on first ask. */
    val token: String by lazy { UUID.randomUUID().toString() }
}
