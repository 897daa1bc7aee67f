/*
 * A Lottie view that loads its animation from the logo_animation.json asset when it is
 * constructed. Playback follows visibility: showing the view resumes the animation from its
 * midpoint, and hiding it pauses the animation.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import app.favorites.view.CompositionResultHandler
import com.airbnb.lottie.LottieAnimationView
import app.util.DeviceInfo

class TGTGLoadingView(context: Context?, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {

    init {
        LottieCompositionFactory.fromAsset(this.context, "logo_animation.json")
            .addListener(CompositionResultHandler(this, 1))
        // The sides get 8 dp of padding and the top gets half of that, with no bottom padding. For
        // example, 24 px sides give 12 px at the top.
        val hPadding = DeviceInfo.dpToPx(8)
        val vPadding = hPadding / 2
        this.setPadding(hPadding, vPadding, hPadding, 0)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                // Progress is reset before resuming, so each show restarts from halfway instead of
                // where the animation last paused.
                progress = 0.5f
                resumeAnimation()
            }

            View.GONE,
            View.INVISIBLE -> pauseAnimation()
        }
    }

}
