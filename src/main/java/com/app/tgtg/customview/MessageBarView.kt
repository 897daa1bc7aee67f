/*
 * Inflates a bar holding an icon and a label, checks that both children exist, and wraps them in a
 * binding. The init block must build that binding before showMessage can be used. showMessage
 * fills in the icon and text, fades and slides the bar into view over 200 ms, and then hands
 * control to DelayedFadeOut when the animation ends.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import effects.DelayedFadeOut
import com.app.tgtg.R
import databinding.MessageBarViewBinding
import views.ViewFinder

class MessageBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var binding: MessageBarViewBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // root is the layout's own view and can be cast to ConstraintLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.message_bar_view, this, false)
        this.addView(view)
        // Tracks which child was looked up last, for the error message
        var missingId = R.id.icon
        var viewBinding: MessageBarViewBinding? = null
        val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
        if (icon != null) {
            missingId = R.id.label
            val label = ViewFinder.findChildViewById(view, R.id.label) as TextView?
            if (label != null) {
                val layout = view as ConstraintLayout
                // The same ConstraintLayout root is passed as both the first and the last argument
                // of the binding.
                viewBinding = MessageBarViewBinding(layout, icon, label, layout)
            }
        }
        if (viewBinding == null) {
            // missingId names the first child that was absent. For example, if the icon is found
            // but the label is not, the message names R.id.label.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = viewBinding
    }

    fun showMessage(@StringRes messageId: Int, @DrawableRes iconId: Int) {
        binding.icon.setImageResource(iconId)
        binding.label.text = this.context.getString(messageId)
        // The bar is reset to invisible and 10 px above its resting place, so every call fades in
        // and slides down from the same starting point.
        this.alpha = 0.0f
        this.translationY = -10f
        this.visibility = VISIBLE
        val animation = animate().setDuration(200)
        animation.alpha(1f)
        animation.translationY(0f)
        animation.startDelay = 0
        animation.withEndAction(DelayedFadeOut(this, 14))
        animation.start()
    }

}
