/*
 * Shows a store preview in a bottom sheet dialog that starts hidden, loads the store's latest
 * data, then reveals it half-expanded. The init block sets up the close button, the link to the
 * full store screen and the item list, then starts loadStore on the given scope. loadStore checks
 * the token and fetches the store through fetchStore, retrying once after a token refresh on a
 * 401. On the main thread it then replaces store and fills the logo, name, branch, distance and
 * item list. Any failure dismisses the sheet and shows the error.
 */
package app.zenmelix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.api.ServerHolder
import app.database.LocationManager
import app.database.RepositoryProvider
import app.util.DeviceInfo
import app.util.ViewUtils
import app.util.TokenUtil
import app.format.DistanceFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.store.requests.StoreRequest
import app.util.Helpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZenmeLixBottomSheet(
    private val activity: Activity,
    private val bucketId: String?,
    private var store: StoreInformation,
    private val scope: CoroutineScope
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    /**
     * Created in init before loadStore is launched, so the load can always fill it.
     */
    private lateinit var adapter: ItemListAdapter
    /**
     * Inflated at construction so that both init and loadStore can reach its parent, the sheet
     * container that BottomSheetBehavior is attached to.
     */
    private val contentView: View = View.inflate(context, R.layout.store_preview_bottom_sheet, null)
    init {
        setContentView(contentView)
        val behavior = BottomSheetBehavior.from(contentView.parent as View)
        // A peek height of 0 keeps the sheet out of view until loadStore has data and sets a new
        // peek height.
        behavior.peekHeight = 0

        window?.attributes?.windowAnimations = R.style.DialogAnimation

        Helpers.onClick(findViewById<ImageView>(R.id.imClose)!!) { dismiss() }
        Helpers.onClick(findViewById<TextView>(R.id.zenmeLixAbout)!!) {
            val newIntent = Intent(activity, StoreViewActivity::class.java)
            // Passes whatever store holds when tapped: the fetched store after a successful load,
            // otherwise the one given to the constructor.
            newIntent.putExtra("store", store)
            bucketId?.let { bucketId ->
                newIntent.putExtra("bucketId", bucketId)
            }
            newIntent.putExtra("from_deeplink", false)
            activity.startActivity(newIntent)
            activity.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }

        adapter = ItemListAdapter(activity)
        findViewById<RecyclerView>(R.id.rvItemList)!!.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvItemList)!!.layoutManager = linearLayoutManager

        scope.launch {
            loadStore()
        }
    }

    /**
     * Creates the shared ServerHolder if none exists, then asks for this store by id with the
     * user's id and current location. A null store id or user id throws here, and loadStore turns
     * that into dismissal plus an error message.
     */
    private suspend fun fetchStore(): StoreInformation {
        if (ServerHolder.instance == null) {
            ServerHolder.instance = ServerHolder(true, true)
        }
        return ServerHolder.instance!!.apiService.getStore(
            store.store_id!!,
            StoreRequest(RepositoryProvider.instance.currentSettings().userId!!, LocationManager.getInstance(activity).getLocation())
        )
    }

    private suspend fun loadStore() {
        try {
            TokenUtil.validateToken()

            // On 401 the token is refreshed once and the request repeated
            val newItem = try {
                fetchStore()
            } catch (ex: Exception) {
                // Retries only on a 401 whose refresh succeeds, and only once. A second failure,
                // or any other error, goes to the outer catch.
                if (Helpers.isHttpError(ex, 401) && TokenUtil.refreshToken()) {
                    fetchStore()
                } else throw ex
            }

            // The sheet and views are touched only on the main thread, whatever dispatcher the
            // scope runs loadStore on.
            withContext(Dispatchers.Main) {
                Analytics.trackScreen(AnalyticsScreen.SCREEN_STORE_PREVIEW)
                store=newItem
                (contentView.parent as View).let { view ->
                    BottomSheetBehavior.from(view)
                }.also { bottomSheetBehavior ->
                    bottomSheetBehavior.peekHeight = -1
                    findViewById<ConstraintLayout>(R.id.zenmeLixBottomSheet)!!.requestLayout()
                    // In the half-expanded state the sheet covers 70% of its parent's height.
                    bottomSheetBehavior.halfExpandedRatio = 0.7f
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }


                val imageUrl = store.logoPicture.currentUrl
                findViewById<ImageView>(R.id.ivStoreLogo)!!.let { image ->
                    ViewUtils.clearImage(image)
                    ViewUtils.loadImage(activity, imageUrl, image)
                }
                if (DeviceInfo.isBlank(store.storeName)) {
                    findViewById<TextView>(R.id.storeName)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.storeName)!!.text = store.storeName
                    findViewById<TextView>(R.id.storeName)!!.visibility = View.VISIBLE
                }

                if (DeviceInfo.isBlank(store.branch)) {
                    findViewById<TextView>(R.id.branchName)!!.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.branchName)!!.text = store.branch
                    findViewById<TextView>(R.id.branchName)!!.visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.distance)!!.text =
                    DistanceFormatter.format(store.distance)

                // Available items first, the others appended after them; a copy, so the store
                // goes on to the store screen with all its items.
                val listItems = ArrayList(store.items as ArrayList<Item>)
                // Cleared even when the store has no items, so the list then shows nothing.
                adapter.items.clear()
                if (Helpers.hasItems(listItems)) {
                    val unavailableItems = ArrayList<Item>()
                    // For example, items A (available), B (unavailable) and C (available) end up
                    // ordered A, C, B, with availableCount 2.
                    for (i in 0 until listItems.size) {
                        if (!DeviceInfo.isAvailable(listItems[i])) {
                            unavailableItems.add(listItems[i])
                        }
                    }
                    listItems.removeAll(unavailableItems)
                    adapter.items.addAll(listItems)
                    adapter.availableCount = listItems.size
                    if (Helpers.hasItems(unavailableItems)) {
                        adapter.items.addAll(unavailableItems)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        } catch (t: Throwable) {
            dismiss()
            DeviceInfo.showError(context, t)
        }
    }

}
