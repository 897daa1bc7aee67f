/*
 * Draws a half-transparent black layer whose alpha follows animationProgress, and while fading out
 * also overlayAlpha. fadeIn runs only while readyForAnimation is set, and clears it. fadeOut
 * animates from the current progress back to 0 and hands the end to two action consumers.
 */
package com.app.tgtg.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.customview.OverlayAlphaUpdater
import app.customview.OverlayVisibleAnimator
import app.main.AnimatorActionConsumer
import app.util.SimpleAnimatorListener
import com.app.tgtg.R
import locationpicker.ActionConsumer

/**
 * The picker's dim layer over a map: it fades in once, and fades out again when hidden, after which
 * it is ready to fade in anew.
 */
class LocationpickerOverlayGoogle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField
    var overlayAlpha = 0f

    @JvmField
    var animating = false

    @JvmField
    var animationProgress = 0f

    @JvmField
    var readyForAnimation = true

    @JvmField
    var animationStarted = false

    private val dimPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.color_transparent_black_50) }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until animationStarted is set, so the view stays clear before its first
        // fade.
        if (!animationStarted) return
        // Alpha runs from 0 to 0x80 (128); for example, progress 0.5 while fading out with
        // overlayAlpha 1 gives 64. This replaces the alpha of the resource colour.
        dimPaint.alpha = (0x80 * (if (animating) overlayAlpha * animationProgress else animationProgress)).toInt()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
    }

    fun fadeIn() {
        if (!readyForAnimation) return
        readyForAnimation = false
        ValueAnimator.ofFloat(0f, 1f).apply { addUpdateListener(OverlayVisibleAnimator(this@LocationpickerOverlayGoogle, this)) }.start()
    }

    fun fadeOut() {
        animating = true
        overlayAlpha = 1f
        // Starting from the current progress lets a fade out interrupt a fade in without first
        // jumping to full darkness.
        ValueAnimator.ofFloat(animationProgress, 0f).apply {
            addUpdateListener(OverlayAlphaUpdater(this@LocationpickerOverlayGoogle, this))
            addListener(SimpleAnimatorListener().also { it.endAction = androidx.core.util.Consumer { end ->
                AnimatorActionConsumer(this@LocationpickerOverlayGoogle, 4).accept(end)
                ActionConsumer(this@LocationpickerOverlayGoogle, 7).accept(null)
            } })
        }.start()
    }
}
