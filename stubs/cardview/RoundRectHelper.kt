// Stand-in for androidx.cardview's shadow padding arithmetic (package-private there): the padding a
// card's shadow takes on each side; with the content kept clear of the corners, the part of the
// corner outside the content is added.
package cardview

import kotlin.math.cos

object RoundRectHelper {
    private val COS_45 = cos(Math.toRadians(45.0))

    @JvmStatic
    fun horizontalPadding(radius: Float, elevation: Float, clearCorners: Boolean): Float =
        if (clearCorners) (elevation + (1 - COS_45) * radius).toFloat() else elevation

    @JvmStatic
    fun verticalPadding(radius: Float, elevation: Float, clearCorners: Boolean): Float =
        if (clearCorners) (elevation * 1.5f + (1 - COS_45) * radius).toFloat() else elevation * 1.5f
}
