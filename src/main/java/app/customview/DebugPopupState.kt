/*
 * Holds the debug server popup's views and server list, which the load, apply and dismiss actions
 * share; constructing it registers the trigger's click listener.
 */
package app.customview

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioGroup
import app.listeners.ItemsClickListener
import com.app.tgtg.model.remote.Server

internal class DebugPopupState(
    val activity: Activity,
    val trigger: View
) {

    var popup: PopupWindow? = null
    var anchor: View? = null
    var servers: List<Server>? = null
    var serverGroup: RadioGroup? = null
    var applyButton: Button? = null
    var cancelButton: Button? = null
    var timestamp = 0L
    var counter: Int = 0

    init {
        trigger.setOnClickListener(
            ItemsClickListener(this, 4))
    }

    /**
     * Uses the checked button's id as a list index, which matches the ids the loader assigns;
     * returns null until servers have loaded.
     */
    fun getSelectedServer(): Server? {
        val servers = servers
        return when (null != servers) {
            true -> servers!![serverGroup!!.checkedRadioButtonId]
            else -> null
        }
    }
}
