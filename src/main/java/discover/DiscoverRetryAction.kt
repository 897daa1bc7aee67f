/*
 * Invoking this action retries loading by calling the discover view model's start method.
 */
package discover

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel

class DiscoverRetryAction(val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.start()
    }
}
