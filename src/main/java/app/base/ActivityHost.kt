package app.base

import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Base of the app's activities.
 */
abstract class ActivityHost : AppCompatActivity() {

    /** The system bars' heights over a screen, for views that pad themselves clear of them. */
    class InsetValues(@JvmField val top: Int, @JvmField val bottom: Int)

    private val disposables = CompositeDisposable()

    /** Play's in-app update manager, for the screens that check for an update. */
    lateinit var updateManager: rf.b_2

    /** The system bars' sizes handed to a screen's views: the status bar on top, the navigation bar at the bottom. */
    class Margins(@JvmField val statusBarHeight: Int, @JvmField val navigationBarHeight: Int) {
        @JvmField val top = statusBarHeight
        @JvmField val bottom = navigationBarHeight
    }

    private val screenEvents = PublishSubject.create<Any>()

    /** Subscriptions that live as long as the screen; disposed in onDestroy. */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Events sent to this screen from outside (e.g. a finished sign-in). */
    fun events(): Observable<Any> = screenEvents

    fun sendEvent(event: Any) {
        screenEvents.onNext(event)
    }

    /** Ends a screen's setup: it slides in from the right, as the screens after a purchase do. */
    fun finishSetup() = overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)

    /** Shows or hides the screen's own empty view; a screen without one has nothing to do. */
    open fun setEmptyVisible(visible: Boolean) {}

    private val ready = BehaviorSubject.create<Any>()

    /** Emits once the screen has resumed; a later subscriber hears of it at once. */
    fun readyEvents(): Observable<Any> = ready

    override fun onResume() {
        super.onResume()
        ready.onNext(Unit)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
