package app.menu

import app.base.ActivityHost
import com.app.tgtg.activities.main.MainActivity
import io.reactivex.functions.Consumer

/**
 * Kind 2 of app.obnedor.callbacks.ResultHandler, which cannot join the build yet: pads the More
 * tab below the status bar, and above the navigation bar and the bottom navigation.
 */
class MoreInsetCallback(val fragment: MoreStuffFragment, val activity: MainActivity) : Consumer<ActivityHost.Margins> {
    override fun accept(margins: ActivityHost.Margins) {
        val container = fragment.binding.container
        container.setPadding(
            container.paddingLeft, margins.statusBarHeight, container.paddingRight,
            activity.viewModel.bottomNavViewHeight + margins.navigationBarHeight
        )
    }
}
