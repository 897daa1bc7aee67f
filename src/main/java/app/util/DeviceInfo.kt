package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.database.RepositoryProvider
import app.main.SwitchRunnable
import com.app.tgtg.R
import com.app.tgtg.activities.SplashActivity
import com.app.tgtg.model.remote.item.response.Item
import util.setSystemBars

/**
 * Helpers about the device and its views.
 */
object DeviceInfo {
    /** The device's own id (Android's ANDROID_ID). */
    @JvmStatic
    fun getDeviceId(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** Where Rx errors that no subscriber handled end up: logged, not rethrown. */
    @JvmStatic
    fun onError(error: Throwable) {
        Log.e("Rx", "Unhandled Rx error", error)
    }

    /** Sets a view's top margin (a system inset, so that content clears the status bar). */
    @JvmStatic
    fun applyTopMargin(view: android.view.View, margin: Int) {
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { it.topMargin = margin; view.layoutParams = it }
    }

    /** Sets a view's bottom margin (a system inset, so that content clears the navigation bar). */
    @JvmStatic
    fun applyBottomMargin(view: android.view.View, margin: Int) {
        (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { it.bottomMargin = margin; view.layoutParams = it }
    }

    /** Records an error that the user is not told about. */
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("DeviceInfo", "Error", error)
    }

    /** A request was refused as unauthorized: the session is over, so sign out and start again. */
    @JvmStatic
    fun handleUnauthorized(context: Context) {
        RepositoryProvider.instance.logout()
        context.startActivity(
            Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /** Tells the user that something went wrong. */
    @JvmStatic
    fun showError(context: Context, t: Throwable) {
        Log.e("DeviceInfo", "Error shown to the user", t)
        Toast.makeText(context, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tells the user that a request failed: offline, or the servers busy (reported); a refused
     * session signs out instead.
     */
    @JvmStatic
    fun handleError(context: Context, error: Throwable) = SwitchRunnable(context, error, 3).run()

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivity?.activeNetworkInfo?.isConnected == true
    }

    /** Moves the pager the given number of pages on; the pager stops at its last page. */
    @JvmStatic
    fun goToNextPage(viewPager: ViewPager2, smoothScroll: Boolean, pages: Int) {
        viewPager.setCurrentItem(viewPager.currentItem + pages, smoothScroll)
    }

    /** Moves the pager the given number of pages back; the pager stops at its first page. */
    @JvmStatic
    fun goToPreviousPage(viewPager: ViewPager2, smoothScroll: Boolean, pages: Int) {
        viewPager.setCurrentItem(viewPager.currentItem - pages, smoothScroll)
    }

    /** Converts density-independent pixels to pixels on this device. */
    /** Closes the soft keyboard that the view's window shows. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Gives the status and navigation bars the screen's background colour. */
    @JvmStatic
    fun setWindowColor(window: android.view.Window, context: Context, @androidx.annotation.ColorRes color: Int) = window.setSystemBars(context, color)

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** Whether the user can choose what is tracked: the app asks every user for consent. */
    @JvmStatic
    fun isTrackingAvailable(context: Context): Boolean = true

    /** Dims the screen behind a shown popup. */
    @JvmStatic
    fun adjustShownPopup(popup: PopupWindow) {
        val container = popup.contentView.rootView
        val windowManager = popup.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = container.layoutParams as WindowManager.LayoutParams
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        windowManager.updateViewLayout(container, params)
    }

    /** The name a row shows for the item: its own, or a generic one where it has none. */
    @JvmStatic
    fun getItemName(context: Context, item: Item): String = item.information.name ?: context.getString(R.string.item_name_generic)

    /** Whether any of the item is left to buy. */
    @JvmStatic
    fun isAvailable(item: Item) = item.itemsAvailable > 0

    /** "3 left", or "Sold out"; the rows have one form for [detailed] either way. */
    @JvmStatic
    fun getStockText(context: Context, item: Item, detailed: Boolean): String =
        if (isAvailable(item)) context.getString(R.string.stock_items_left, item.itemsAvailable)
        else context.getString(R.string.stock_sold_out)

    /** What [getStockText] says, for a screen reader. */
    @JvmStatic
    fun getStockLabel(context: Context, item: Item, detailed: Boolean, maxShown: Int) = getStockText(context, item, detailed)

    /** A badge with corners of [radiusDp], green while the item is available and grey after. */
    @JvmStatic
    fun getStockBackground(context: Context, item: Item, detailed: Boolean, outlined: Boolean, radiusDp: Int) =
        GradientDrawable().apply {
            cornerRadius = dpToPx(radiusDp).toFloat()
            setColor(ContextCompat.getColor(context, if (isAvailable(item)) R.color.brand_green_dark else R.color.gray))
        }

    /** Shows the store's name and, in [itemView], how many of which item were bought. */
    @JvmStatic
    fun fillDetails(context: Context, storeView: TextView, storeName: String?, itemView: TextView, itemName: String?, quantity: Int) {
        storeView.text = storeName
        itemView.text = context.getString(R.string.order_status_item_quantity, quantity, itemName ?: context.getString(R.string.item_name_generic))
    }

    /** The width in pixels that the widest of [items] takes as body text. */
    @JvmStatic
    fun itemsSize(items: List<String>): Int {
        val paint = Paint().apply { textSize = 14 * Resources.getSystem().displayMetrics.scaledDensity }
        return items.maxOfOrNull { paint.measureText(it).toInt() } ?: 0
    }

    /** Whether the item screen lays out its bottom bar before showing the favourite tooltip. */
    @JvmStatic
    fun needsBottomNavLayout(item: Item): Boolean = false

    /** Whether the text is null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** Adds the given pixels to the view's bottom padding. */
    @JvmStatic
    fun addBottomPadding(view: View, pixels: Int) =
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + pixels)

    /** Adds the given pixels to the view's top padding. */
    @JvmStatic
    fun addTopPadding(view: View, pixels: Int) =
        view.setPadding(view.paddingLeft, view.paddingTop + pixels, view.paddingRight, view.paddingBottom)
}

/** These dp in pixels. */
fun Int.toPx(): Int = DeviceInfo.dpToPx(this)
