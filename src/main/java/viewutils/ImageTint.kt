package viewutils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints an image view's drawable in one colour. */
object ImageTint {
    @JvmStatic
    fun setTint(view: ImageView, color: Int) = ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
}
