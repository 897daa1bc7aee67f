package app.auth

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class CustomTabsConnection : CustomTabsServiceConnection() {

    /**
     * A failed warmup is ignored, so the client is still stored and a session is still created.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        try {
            client.warmup(0L)
        } catch (ignored: RemoteException) {
        }

        // Kept in the companion so the static mayLaunchUrl can reach it; createSession does
        // nothing until this is set.
        CustomTabsConnection.client = client
        createSession()
    }

    /** The client and its session are gone with the service; the next connection makes new ones. */
    override fun onServiceDisconnected(componentName: ComponentName) {
        client = null
        session = null
    }

    companion object {
        private var client: CustomTabsClient? = null
        private var session: CustomTabsSession? = null
        private val lock = ReentrantLock()

        @JvmStatic
        fun mayLaunchUrl(url: Uri) {
            // If no client has connected yet, session stays null and the hint is skipped.
            createSession()
            lock.lock()
            // The session puts its id into the extras when it has one; a failed call is ignored.
            session?.mayLaunchUrl(url, null, null)
            lock.unlock()
        }

        /**
         * Holds the lock so concurrent callers create at most one session. A refused or failed
         * newSession leaves session null, so a later call tries again.
         */
        fun createSession() {
            lock.lock()
            if (session == null) {
                client?.run {
                    val callback = CustomTabsCallback()
                    session = newSession(callback)
                }
            }
            lock.unlock()
        }
    }
}
