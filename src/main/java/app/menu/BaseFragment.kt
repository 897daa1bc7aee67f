package app.menu

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.main.MainView
import app.util.ScreenName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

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

    private val viewDisposables = CompositeDisposable()

    /** Subscriptions that live as long as the fragment's view; disposed in onDestroyView. */
    fun addViewDisposable(disposable: Disposable) {
        viewDisposables.add(disposable)
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }
}
