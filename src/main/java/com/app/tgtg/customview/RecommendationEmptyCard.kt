/*
 * Builds an empty-results card from an inflated layout and checks that its five required children
 * exist before wrapping them in a binding. The lookups are nested in a fixed order: edit button,
 * icon, title, no-results text, then description. The first missing child stops the chain, and its
 * id is the one reported. Once the binding exists, the edit button is wired to
 * RecommendationClickListener.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import databinding.RecommendationEmptyCardBinding
import app.customview.RecommendationClickListener
import views.ViewFinder

class RecommendationEmptyCard(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {

    /**
     * Always assigned by the end of init unless the constructor throws, so it is set whenever the
     * card exists.
     */
    lateinit var binding: RecommendationEmptyCardBinding
    var onEditRecommendation: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.recommendation_empty_card, this, false)
        this.addView(view)
        // Tracks which child was looked up last, for the error message
        var missingId = R.id.btnEdit
        var viewBinding: RecommendationEmptyCardBinding? = null
        val btnEdit = ViewFinder.findChildViewById(view, R.id.btnEdit) as Button?
        if (btnEdit != null) {
            missingId = R.id.icDonut
            val icDonut = ViewFinder.findChildViewById(view, R.id.icDonut) as ImageView?
            if (icDonut != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
                if (title != null) {
                    missingId = R.id.tvNoResults
                    val tvNoResults = ViewFinder.findChildViewById(view, R.id.tvNoResults) as TextView?
                    if (tvNoResults != null) {
                        missingId = R.id.tvNoResultsDescription
                        val tvNoResultsDescription =
                            ViewFinder.findChildViewById(view, R.id.tvNoResultsDescription) as TextView?
                        if (tvNoResultsDescription != null) {
                            // The root cast throws a ClassCastException if the layout's root is
                            // not a ConstraintLayout.
                            viewBinding = RecommendationEmptyCardBinding(
                                view as ConstraintLayout,
                                btnEdit,
                                icDonut,
                                title,
                                tvNoResults,
                                tvNoResultsDescription
                            )
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // For example, if btnEdit and icDonut are found but title is not, missingId is
            // R.id.title and the message names that resource.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = viewBinding
        // The listener is attached only after binding is assigned, because the button is reached
        // through the binding.
        binding.btnEdit.setOnClickListener(RecommendationClickListener)
    }
}
