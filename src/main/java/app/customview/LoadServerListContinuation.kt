/*
 * Fills the debug popup: fetches the environment list through ServerHolder, adds one radio button
 * per server to the group, then checks the row whose domain matches the current server. The button
 * ids it assigns are the list indexes that getSelectedServer relies on.
 */
package app.customview

import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import app.api.ServerHolder
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.CoroutineScope

internal class LoadServerListContinuation(
    private val state: DebugPopupState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reuses the shared holder, or creates and stores one when none exists, for example after
        // a server was applied.
        val holder = ServerHolder.instance ?: ServerHolder(true, true).also { created ->
            ServerHolder.instance = created
        }
        val env = holder.apiService.getEnvironmentList()
        // A null response leaves servers null, so no buttons are added and nothing gets checked.
        state.servers = env?.entries?.let { it.toList() }

        val servers = state.servers
        if (servers != null) {
            var index = 0
            for (server in servers) {
                val group = state.serverGroup
                if (group != null) {
                    RadioButton(state.activity).apply {
                        text = server.name
                        id = index
                        setButtonDrawable(R.drawable.radio_button_background)
                        setPadding(DeviceInfo.dpToPx(8), DeviceInfo.dpToPx(8), DeviceInfo.dpToPx(8), DeviceInfo.dpToPx(8))
                        setTextSize(1, 14f)
                        typeface = ResourcesCompat.getFont(context, R.font.open_sans)
                    }.also { button ->
                        group.addView(button)
                    }
                }
                // The index advances for every server, even without a group, so ids keep matching
                // list positions.
                index++
            }
        }

        // With no current server, an empty Server is created and stored as current before
        // matching.
        val currentServer = ServerHolder.currentServer ?: Server().also { ServerHolder.currentServer = it }

        state.servers?.let { servers ->
            servers.forEachIndexed { rowIdx, server ->
                if (server.domain.equals(currentServer.domain, true)) {
                    state.serverGroup?.check(rowIdx)
                }
            }
        }
    }
}
