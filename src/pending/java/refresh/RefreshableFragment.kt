// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/PaymentRefreshCallbacks compiles against.
package refresh

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import listeners.RefreshListener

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
