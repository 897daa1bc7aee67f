package com.app.tgtg.activities.howdoesitwork

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView

/**
 * The four-step how-it-works screen: each step's dotted animation plays as the step shows.
 */
class HowDoesItWorkActivity : AppCompatActivity() {
    @JvmField
    var isAnimating = false
    @JvmField
    var currentStep = 0

    fun findCachedView(id: Int): View? = findViewById(id)

    /** Plays the step's dotted animation and fades its text and number in. */
    fun animateStep(animation: LottieAnimationView, step: LinearLayout, number: TextView) {
        animation.playAnimation()
        step.animate().alpha(1f)
        number.animate().alpha(1f)
    }
}
