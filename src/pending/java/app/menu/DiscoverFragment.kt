// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package app.menu

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import databinding.DiscoverViewBinding
import discover.DiscoverBucketRequest

class DiscoverFragment : BaseFragment2() {
    companion object {
        const val DEFAULT_SCROLL_OFFSET = 0
    }

    @JvmField
    var binding: DiscoverViewBinding? = null
    lateinit var viewModel: DiscoverViewModel
    @JvmField
    var navigationHost: DiscoverBucketRequest? = null
}
