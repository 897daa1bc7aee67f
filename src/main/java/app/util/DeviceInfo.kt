package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.viewpager2.widget.ViewPager2
import app.database.RepositoryProvider
import com.app.tgtg.activities.SplashActivity
import com.app.tgtg.model.remote.item.response.Item

/**
 * Helpers about the device and its views. getDeviceId, onError, showError and needsBottomNavLayout
 * stay in their plainest form until the issue that owns them.
 */
object DeviceInfo {
    @JvmStatic
    fun getDeviceId(context: Context): String = ""

    /** Where Rx errors that no subscriber handled end up: logged, not rethrown. */
    @JvmStatic
    fun onError(error: Throwable) {
        Log.e("Rx", "Unhandled Rx error", error)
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
    }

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
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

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
