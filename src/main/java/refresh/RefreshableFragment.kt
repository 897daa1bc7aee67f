package refresh

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import listeners.RefreshListener

/**
 * A list fragment with pull-to-refresh, whose pull PaymentRefreshCallbacks.onRefresh handles: tell
 * the listener, redraw, reload, stop the spinner. No screen of the app is one (the favourites list
 * refreshes on its own), so no screen reaches it.
 */
class RefreshableFragment : Fragment() {
    @JvmField var refreshListener: RefreshListener? = null
    @JvmField var viewModel = Model()
    @JvmField var swipeLayout: SwipeRefreshLayout? = null
    val viewHelper = Helper()

    class Model {
        fun reload() {}
    }

    class Helper {
        fun update(view: View) {}
    }
}
