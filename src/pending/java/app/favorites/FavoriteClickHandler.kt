// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/PaymentUpdateObserver (kind 1) compiles against.
package app.favorites

import com.app.tgtg.activities.itemview.ItemViewActivity

class FavoriteClickHandler(val activity: ItemViewActivity)
