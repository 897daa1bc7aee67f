/*
 * Invoking this action reloads discover content by calling the view model's start method.
 */
package discover

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel

class DiscoverRefreshAction(val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.start()
    }
}
