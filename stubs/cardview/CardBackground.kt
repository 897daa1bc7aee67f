// Stand-in for androidx.cardview's RoundRectDrawable (package-private there): a card's rounded
// background; with compat padding it is drawn inside the shadow padding.
package cardview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Keeps one fixed color, with no tint or rounded outline, unlike androidx.cardview's drawable,
 * which has both and a color list.
 */
class CardBackground(color: Int, var radius: Float) : Drawable() {
    var elevation = 0f
    var useCompatPadding = false
    var cornerOverlap = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = color }
    private val area = RectF()

    fun updateBounds(bounds: Rect?) {
        area.set(bounds ?: getBounds())
        if (useCompatPadding) {
            area.inset(RoundRectHelper.horizontalPadding(radius, elevation, cornerOverlap), RoundRectHelper.verticalPadding(radius, elevation, cornerOverlap))
        }
    }

    override fun onBoundsChange(bounds: Rect) = updateBounds(bounds)

    override fun draw(canvas: Canvas) = canvas.drawRoundRect(area, radius, radius, paint)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Drawable's")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
