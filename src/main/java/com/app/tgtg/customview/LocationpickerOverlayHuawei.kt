/*
 * Draws a dim layer over a Huawei map with a clear circle cut out, whose on-screen radius stands
 * for a target distance in metres. After setHuaweiMap, each onCameraChanged turns that distance
 * into pixels by sampling the map projection 10 px apart. It then hides the circle, animates it in
 * or resizes it. dispatchDraw paints the dim layer into an offscreen bitmap and punches the circle
 * out with CLEAR. The fields radius, overlayVisible, lastZoom and changingDistance are shared
 * between the camera updates and the running animators.
 */
package com.app.tgtg.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.location.Location
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import app.util.Helpers
import com.huawei.hms.maps.HuaweiMap
import util.AnimatorListener
import app.util.DeviceInfo

class LocationpickerOverlayHuawei @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Does nothing until a map has been set.
     */
    fun onCameraChanged() {
        huaweiMap?.let { map ->

            if (changingDistance) return

            // Pans that keep the zoom skip the work; resetting lastZoom to 0f elsewhere forces the
            // next call to recompute.
            if (lastZoom == map.cameraPosition.zoom) return
            lastZoom = map.cameraPosition.zoom

            val projection = map.projection ?: return
            val sampleOffsetPx = 10
            val centerLatLng =
                projection.fromScreenLocation(Point(width / 2, height / 2))
            val offsetLatLng =
                projection.fromScreenLocation(Point(width / 2, height / 2 + sampleOffsetPx))

            val center = Location("Middle point").apply {
                latitude = centerLatLng.latitude
                longitude = centerLatLng.longitude
            }
            val offset  =Location("Offset point").apply {
                latitude = offsetLatLng.latitude
                longitude = offsetLatLng.longitude
            }
            // metres per pixel around the screen centre
            val pixelSize = center.distanceTo(offset) / sampleOffsetPx

            val targetRadius = this.targetDistance / pixelSize

            when {
                // Covers the equal case too, so the next branch only runs above minRadius and only
                // while hidden.
                targetRadius <= minRadius -> {
                    hideOverlay()
                }

                targetRadius >= minRadius && !overlayVisible -> {
                    animateRadiusTo(targetRadius.toInt())
                }

                else -> {
                    // Already visible, so the radius jumps straight to the new value without
                    // animating.
                    radius = targetRadius.toFloat()
                    overlayVisible = true
                    invalidate()
                }
            }
        }
    }

    /**
     * While true, onCameraChanged returns at once.
     */
    var changingDistance: Boolean = false

    /**
     * The smallest hole radius in pixels; at or below it the overlay is hidden.
     */
    private val minRadius = DeviceInfo.dpToPx(36)

    private var huaweiMap: HuaweiMap? = null

    /**
     * Moves the hole up by half the offset; with a height of 1000 and an offset of 200, the centre
     * y is 400.
     */
    private var offsetY = 0

    /**
     * 0f means no zoom recorded yet, so the next camera update is never skipped.
     */
    private var lastZoom = 0f

    private val bitmapPaint = Paint()

    private var overlayBitmap: Bitmap? = null
    private var overlayCanvas: Canvas? = null

    private val dimPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_transparent_black_50)
    }

    private val clearPaint = Paint().apply {
        ContextCompat.getColor(context, android.R.color.transparent)
        // CLEAR makes every pixel the circle covers fully transparent in the bitmap, which cuts
        // the hole through the dim layer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }


    private var radius = 0f
    private var overlayVisible = true

    /**
     * In metres; the default is 10 km.
     */
    private var targetDistance = 10.0 * 1000

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // A zero-sized bitmap cannot be created, so nothing is drawn before layout.
        if (width == 0 || height == 0) return

        // The bitmap is created at the first non-empty size and reused for later frames of that
        // size; a resized view gets a new one.
        if (overlayBitmap?.width != width || overlayBitmap?.height != height) {
            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            overlayCanvas = Canvas(overlayBitmap!!)
        }

        // Wipes the previous frame before the dim layer and the hole are drawn again.
        overlayCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        overlayCanvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        overlayCanvas?.drawCircle(
            width / 2f,
            (height - offsetY) / 2f, radius, clearPaint
        )

        overlayBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
    }

    fun setOffset(offset: Int) {
        offsetY = offset
    }

    fun setHuaweiMap(map: HuaweiMap) {
        this.huaweiMap = map
        onCameraChanged()
    }

    fun setRadius(targetRadius: Double) {
        // Only stores the converted distance; the hole changes at the next onCameraChanged that
        // sees a new zoom.
        this.targetDistance = Helpers.requestRadius(targetRadius)
    }


    private fun animateRadiusTo(targetRadius: Int) {
        if (!overlayVisible) {
            // Starts beyond the view height, so the hole opens from fully clear and shrinks down
            // to the target radius.
            val anim = ValueAnimator.ofFloat(height.toFloat() + 500f, targetRadius.toFloat())
            anim.addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
            anim.addListener(AnimatorListener().apply {
                onEnd = {
                    overlayVisible = true
                }
            })
            anim.duration = 450
            anim.start()
        }
    }

    /**
     * Uses the same 10 px projection sampling as onCameraChanged, then animates from the current
     * radius over 250 ms.
     */
    fun animateToDistance(distanceM: Double) {
        huaweiMap?.let {
            val projection = it.projection ?: return
            val center = Location("Middle point").apply {
                val latLng = projection.fromScreenLocation(Point(width / 2, height / 2))
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
            val offset = Location("Offset point").apply {
                val latLng =
                    projection.fromScreenLocation(Point(width / 2, height / 2 + 10))
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
            val pixelSize = center.distanceTo(offset) / 10
            val targetRadius = distanceM.toFloat() / pixelSize

            targetDistance = distanceM

            // Clears the recorded zoom so camera updates during the animation are not skipped as
            // unchanged.
            lastZoom = 0f

            val anim = ValueAnimator.ofFloat(radius, targetRadius)
            anim.addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
            anim.addListener(
                AnimatorListener().apply {
                    onEnd =  promptId@ {
                        // Unless lastZoom already matches the zoom read here, it is reset and the
                        // radius is recomputed from the final camera.
                        if (lastZoom == it.cameraPosition.zoom) return@promptId
                        lastZoom = 0f
                        onCameraChanged()
                    }
                }
            )
            anim.duration = 250
            anim.start()
        }
    }

    private fun hideOverlay() {
        if (!overlayVisible) return
        // Grows the hole past the view height until nothing is dimmed; overlayVisible turns false
        // only when the animation ends.
        val anim = ValueAnimator.ofFloat(radius, height.toFloat() + 500f)
        anim.addUpdateListener {
            radius = (it.animatedValue as Float)
            invalidate()
        }
        anim.addListener(
            AnimatorListener().apply {
                onEnd = {
                    overlayVisible = false
                }
            }
        )
        anim.duration = 450
        anim.start()
    }
}
