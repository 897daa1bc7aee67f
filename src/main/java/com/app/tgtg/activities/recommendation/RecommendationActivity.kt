package com.app.tgtg.activities.recommendation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.checkout.callbacks.ScreenObserver
import app.main.HiltBaseActivity
import app.onboarding.ScreenClickListener
import app.recommendation.selector.RecommendationSelectorCollectionTimeView
import com.app.tgtg.R
import com.app.tgtg.model.remote.UserItemPreferences
import app.util.Helpers

/**
 * The recommendation preferences, opened for request 656 by Discover's prompt row and its "no
 * results" card: the collection windows to keep recommendations to. Once saved it answers
 * RESULT_OK, and Discover loads again.
 */
class RecommendationActivity : HiltBaseActivity() {
    val viewModel: RecommendationViewModel by viewModels()
    lateinit var collectionTimes: List<RecommendationSelectorCollectionTimeView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recommendation_view)
        val list = findViewById<LinearLayout>(R.id.collectionTimes)
        collectionTimes = resources.getStringArray(R.array.recommendation_collection_times).map { time ->
            RecommendationSelectorCollectionTimeView(this, time).also {
                it.setOnClickListener(ScreenClickListener(this, 2))
                list.addView(it)
            }
        }
        val error = findViewById<TextView>(R.id.tvError)
        Helpers.onClick(findViewById<Button>(R.id.btnSave)) {
            error.visibility = View.GONE
            viewModel.save(collectionTimes.filter { it.isChecked }.map { it.collectionTime })
        }
        viewModel.preferences.observe(this, ScreenObserver(this, 5))
        viewModel.saved.observe(this) { saved ->
            if (saved) {
                setResult(RESULT_OK)
                finish()
            } else {
                error.visibility = View.VISIBLE
            }
        }
    }

    /** A collection window was tapped: it is chosen, or no longer. */
    fun next(view: RecommendationSelectorCollectionTimeView) = view.toggle()

    /** Shows [preferences]: the windows they keep to are checked. */
    fun applyPreferences(preferences: UserItemPreferences) {
        collectionTimes.forEach { it.isChecked = it.collectionTime in preferences.collectionTimes }
    }
}
