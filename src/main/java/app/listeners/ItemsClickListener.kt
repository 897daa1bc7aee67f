package app.listeners

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.customview.ApplyServerAction
import app.customview.DebugPopupState
import app.customview.DismissPopupAction
import app.customview.LoadServerListContinuation
import app.menu.MoreStuffFragment
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import kotlinx.coroutines.launch

/**
 * Click listener of several screens: kind picks the branch, and target must have the type that
 * branch casts to.
 */
class ItemsClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Receipts on the More tab: the list of past orders
            1 -> ((target as MoreStuffFragment).activity as? MainActivity)?.navigator?.openInactiveOrderList()
            // Cancel on the account deletion screen
            2 -> (target as PrivacyActionActivity).onBackPressed()
            // The version on the profile: five taps, each within a second of the last, open the
            // server switcher
            4 -> {
                val state = target as DebugPopupState
                val now = System.currentTimeMillis()
                state.counter = if (now - state.timestamp < 1000) state.counter + 1 else 1
                state.timestamp = now
                if (state.counter == 5) {
                    state.counter = 0
                    showServerPopup(state)
                }
            }
        }
    }

    /** Lists the backend's environments, the current one checked; Apply points the app at the checked one. */
    private fun showServerPopup(state: DebugPopupState) {
        val content = View.inflate(state.activity, R.layout.debug_server_popup, null)
        state.serverGroup = content.findViewById<RadioGroup>(R.id.rgServers)
        state.applyButton = content.findViewById<Button>(R.id.btnApply)!!.apply { setOnClickListener { ApplyServerAction(state)() } }
        state.cancelButton = content.findViewById<Button>(R.id.btnCancel)!!.apply { setOnClickListener { DismissPopupAction(state)() } }
        state.anchor = state.trigger
        state.popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            showAtLocation(state.trigger, Gravity.CENTER, 0, 0)
        }
        (state.activity as LifecycleOwner).lifecycleScope.launch(block = LoadServerListContinuation(state))
    }
}
