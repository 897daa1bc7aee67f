package app.util

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

/** Text checks and picture loading for the Discover cards. */
object ViewUtils {
    @JvmStatic
    fun isEmpty(text: String?) = text.isNullOrEmpty()

    /** Fetches the picture off the main thread and shows it; one that can't be had shows nothing. */
    @JvmStatic
    fun loadImage(activity: Activity, url: String?, view: ImageView) {
        thread {
            val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            activity.runOnUiThread { view.setImageBitmap(bitmap) }
        }
    }

    /** Takes away the picture a recycled view still shows. */
    @JvmStatic
    fun clearImage(view: ImageView) = view.setImageDrawable(null)

    @JvmStatic
    fun loadLogo(activity: Activity, url: String?, view: ImageView) = loadImage(activity, url, view)
}
