/*
 * Hosts LandingFragment and publishes the window's top and bottom insets as Margins. Subscribers
 * get the latest value when they subscribe. Subscriptions passed to addSubscription live until
 * onDestroy disposes them all at once.
 */
package com.app.tgtg.activities.access.landing

import android.os.Bundle
import androidx.core.view.ViewCompat
import app.base.ActivityHost.Margins
import app.database.LocationManager
import app.main.HiltBaseActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import landing.LandingFragment

/**
 * The first screen of a new install: hosts LandingFragment.
 */
class LandingActivity : HiltBaseActivity() {
    @JvmField
    var locationManager: LocationManager? = null

    /**
     * A BehaviorSubject replays its latest value, but nothing is emitted until the first insets
     * pass arrives.
     */
    private val margins = BehaviorSubject.create<Margins>()
    private val subscriptions = CompositeDisposable()

    /** The window's insets, the latest first to each new subscriber. */
    fun getEventStream(): Observable<Margins> = margins

    /** Kept until this activity is destroyed. */
    fun addSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The insets are handed on to ViewCompat.onApplyWindowInsets, so the decor view still
        // applies them after they are published.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            margins.onNext(Margins(insets.systemWindowInsetTop, insets.systemWindowInsetBottom))
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        // Only on a fresh start. After recreation the fragment manager restores LandingFragment
        // itself, and replacing it again would discard that restored fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LandingFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        // Disposed before super. A CompositeDisposable that is already disposed disposes anything
        // added to it later straight away.
        subscriptions.dispose()
        super.onDestroy()
    }
}
