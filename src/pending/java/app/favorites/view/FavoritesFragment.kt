// Placeholder until the issue that owns it: the plainest form that AppComponent and the main screen compile against.
package app.favorites.view

import app.util.ScreenName

class FavoritesFragment : InjectableFragment() {
    override val screenName get() = ScreenName.FAVORITES
}
