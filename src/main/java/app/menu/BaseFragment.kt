package app.menu

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.main.MainView
import app.util.ScreenName

/**
 * Base of the app's fragments; a layout given here is what Fragment's own onCreateView inflates.
 */
abstract class BaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId) {

    /** The screen this fragment is; the main screen's navigator tags it with this name. */
    abstract val screenName: ScreenName

    /** The main screen showing this fragment, once the navigator has shown it there. */
    @JvmField
    var mainView: MainView? = null
}
