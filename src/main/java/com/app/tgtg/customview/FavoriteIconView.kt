package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.customview.FavoriteIconAnimationRunnable
import com.app.tgtg.R

/** The heart on a card: filled for a favourite, empty otherwise. */
class FavoriteIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var isFavorite = false
        private set

    /** A heart that turns favourite with animate pulses first and fills when the pulse ends. */
    fun setFavorite(favorite: Boolean, animate: Boolean) {
        isFavorite = favorite
        if (favorite && animate) {
            post(FavoriteIconAnimationRunnable(1.3f, this))
        } else {
            setBackgroundResource(if (favorite) R.drawable.ic_heart_white_active else R.drawable.ic_heart_white)
        }
    }
}
