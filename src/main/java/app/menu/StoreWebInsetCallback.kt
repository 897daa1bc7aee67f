package app.menu

import app.base.ActivityHost
import io.reactivex.functions.Consumer

/**
 * Kind 3 of app.obnedor.callbacks.DispatchingCallback, which cannot join the build yet: keeps the
 * store page's bottom view as tall as the navigation bar, so the page ends above it.
 */
class StoreWebInsetCallback(val fragment: MyStoreWebFragment) : Consumer<ActivityHost.Margins> {
    override fun accept(margins: ActivityHost.Margins) {
        val bottomView = fragment.binding.bottomView
        bottomView.layoutParams = bottomView.layoutParams.apply { height = margins.navigationBarHeight }
    }
}
