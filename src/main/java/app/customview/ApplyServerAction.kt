/*
 * Applies the server picked in the debug popup: stores its JSON under currentServer, makes it
 * ServerHolder's current server, picks the Facebook app id from its production flag, clears cached
 * items and shows a welcome toast.
 */
package app.customview

import android.widget.Toast
import app.api.ServerHolder
import app.items.ItemCache
import app.prefs.AppPreferences
import com.facebook.FacebookSdk

internal class ApplyServerAction(
    private val state: DebugPopupState
) : () -> Unit {

    override fun invoke() {
        state.getSelectedServer()?.let { selectedServer ->
            val serverJson = selectedServer.toJson()
            val prefs = AppPreferences.appPrefs
            prefs.edit().putString("currentServer", serverJson).apply()

            // Dropping the holder and the override means a new holder is built for the new server
            // when one is next needed.
            ServerHolder.instance = null
            ServerHolder.overrideServer = null
            ServerHolder.currentServer = selectedServer
            val facebookAppId = when (selectedServer.production) {
                true -> "PRODUCTION_FACEBOOK_APP_ID"
                else -> "STAGING_FACEBOOK_APP_ID"
            }
            FacebookSdk.setApplicationId(facebookAppId)
            ItemCache.instance?.cached = null

            Toast.makeText(
                state.activity,
                "Welcome to ${selectedServer.name}",
                Toast.LENGTH_LONG
            ).show()
        }
        // The popup is dismissed even when no server was selected.
        state.popup!!.dismiss()
    }
}
