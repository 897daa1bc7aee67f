// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/AnimationEndListener (its how-it-works kind) compiles against.
package com.app.tgtg.activities.howdoesitwork

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView

class HowDoesItWorkActivity : AppCompatActivity() {
    @JvmField
    var isAnimating = false
    @JvmField
    var currentStep = 0

    fun findCachedView(id: Int): View? = findViewById(id)

    fun animateStep(animation: LottieAnimationView, step: LinearLayout, number: TextView) {}
}
