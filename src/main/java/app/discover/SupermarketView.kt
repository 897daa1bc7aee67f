/*
 * Shows one store's name, branch, cover image, logo and distance, all filled in whenever item is
 * assigned. The layout is inflated in init, and child views are then fetched through a
 * per-instance cache, so later assignments skip repeated findViewById calls. Empty text hides its
 * TextView, and an empty image URL sets the ImageView to transparent instead of loading an image.
 */
package app.discover

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.format.DistanceFormatter
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import dagger.hilt.android.internal.managers.FragmentComponentManager

class SupermarketView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var item: StoreInformation? = null
        set(value) {
            field = value
            // Callers must assign a non-null store: null fails here after field has already been
            // stored.
            val store = value!!
            if (ViewUtils.isEmpty(store.storeName)) {
                findCachedView<TextView>(R.id.storeName).visibility = GONE
            } else {
                findCachedView<TextView>(R.id.storeName).apply {
                    text = store.storeName
                    visibility = VISIBLE
                }
            }

            if (ViewUtils.isEmpty(store.branch)) {
                findCachedView<TextView>(R.id.branchName).visibility = GONE
            } else {
                findCachedView<TextView>(R.id.branchName).apply {
                    text = store.branch
                    visibility = VISIBLE
                }
            }
            // Clearing to transparent keeps an image from an earlier assignment from staying on
            // screen when the new store has none.
            if (ViewUtils.isEmpty(store.coverImage.currentUrl)) {
                findCachedView<ImageView>(R.id.storeCoverImage).setImageResource(android.R.color.transparent)
            } else {
                // findActivity resolves the hosting Activity from the view's context, and the
                // loader is given that Activity.
                ViewUtils.loadImage(
                    FragmentComponentManager.findActivity(context) as Activity,
                    store.coverImage.currentUrl,
                    findCachedView<ImageView>(R.id.storeCoverImage)
                )
            }

            if (ViewUtils.isEmpty(store.logoPicture.currentUrl)) {
                findCachedView<ImageView>(R.id.ivStoreLogo).setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadLogo(
                    FragmentComponentManager.findActivity(context) as Activity,
                    store.logoPicture.currentUrl,
                    findCachedView<ImageView>(R.id.ivStoreLogo)
                )
            }

            findCachedView<TextView>(R.id.distance).apply {
                text = DistanceFormatter.format(store.distance)
            }

            // The container lookup is nullable, so the description is skipped if the view isn't in
            // the layout; a null branch becomes empty text between the separators.
            findCachedView<CardView?>(R.id.clContainer)?.apply {
                contentDescription =
                    "${store.storeName}... ${store.branch ?: ""}... ${DistanceFormatter.format(store.distance)}... "
            }
        }

    init {
        inflate(context, R.layout.discover_supermarket_view, this)
    }

    /**
     * Declared after init, which only inflates, so no lookup runs before this map is initialized.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Looks a view up once and keeps it for later calls; views not found are not cached.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(id: Int): T {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null as T
        } as T
    }
}
