package app.auth

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import customtabs.TabsClient
import customtabs.TabsServiceConnection
import customtabs.TabsSession
import customtabs.TabsSessionCallback
import java.util.concurrent.locks.ReentrantLock

class CustomTabsConnection : TabsServiceConnection() {

    /**
     * A failed warmup is ignored, so the client is still stored and a session is still created.
     */
    override fun onServiceConnected(name: ComponentName, client: TabsClient) {
        try {
            client.service.warmup(0L)
        } catch (ignored: RemoteException) {
        }

        // Kept in the companion so the static mayLaunchUrl can reach it; createSession does
        // nothing until this is set.
        CustomTabsConnection.client = client
        createSession()
    }

    override fun onServiceDisconnected(componentName: ComponentName) = Unit

    companion object {
        private var client: TabsClient? = null
        private var session: TabsSession? = null
        private val lock = ReentrantLock()

        @JvmStatic
        fun mayLaunchUrl(url: Uri) {
            // If no client has connected yet, session stays null and the hint is skipped.
            createSession()
            lock.lock()
            session?.run {
                val extras = Bundle()
                // The session id goes into the extras only when the session has one.
                sessionId?.let { extras.putParcelable(
                    "android.support.customtabs.extra.SESSION_ID",
                    it
                ) }
                try {
                    service.mayLaunchUrl(callback, url, extras, null)
                } catch (ignored: RemoteException) {
                }
            }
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
                    val callback: TabsSessionCallback = TabsSessionCallback(this)
                    session = try {
                        if (service.newSession(callback)) {
                            TabsSession(service, callback, componentName, null)
                        } else {
                            null
                        }
                    } catch (e: RemoteException) {
                        null
                    }
                }
            }
            lock.unlock()
        }
    }
}
