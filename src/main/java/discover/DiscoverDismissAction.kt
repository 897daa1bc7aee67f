/*
 * Invoking this action restarts the discover view model through its start method.
 */
package discover

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel

class DiscoverDismissAction(val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.start()
    }
}
