// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/PaymentUpdateObserver (kind 1) compiles against.
package app.nearby

import android.content.Context
import android.view.View
import app.favorites.FavoriteClickHandler
import com.app.tgtg.model.remote.item.response.Item

class NearbyStoresView(context: Context) : View(context) {
    fun setItem(item: Item) {}

    fun setData(items: List<*>) {}

    fun setOnFavoriteClick(handler: FavoriteClickHandler) {}
}
