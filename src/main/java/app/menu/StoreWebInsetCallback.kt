package app.menu

import com.app.tgtg.activities.access.landing.LandingActivity
import io.reactivex.functions.Consumer

/**
 * Kind 3 of app.obnedor.callbacks.DispatchingCallback, which cannot join the build yet: keeps the
 * store page's bottom view as tall as the navigation bar, so the page ends above it.
 */
class StoreWebInsetCallback(val fragment: MyStoreWebFragment) : Consumer<LandingActivity.Margins> {
    override fun accept(margins: LandingActivity.Margins) {
        val bottomView = fragment.binding.bottomView
        bottomView.layoutParams = bottomView.layoutParams.apply { height = margins.navigationBarHeight }
    }
}
