// Placeholder until the issue that owns it: the plainest form that AppComponent, the main screen and
// app/checkout/callbacks/ScreenObserver compile against.
package app.favorites.view

import app.databinding.FavoriteListBinding
import app.util.ScreenName
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel

class FavoritesFragment : InjectableFragment() {
    override val screenName get() = ScreenName.FAVORITES

    companion object {
        const val NO_POSITION: Int = 0
    }

    lateinit var viewModel: FragmentFavoritesViewModel
    @JvmField
    var binding: FavoriteListBinding? = null
    @JvmField
    var adapter: FavoritesAdapter = FavoritesAdapter(ArrayList())

    fun trackEmptyState(isEmpty: Boolean) {}
}
