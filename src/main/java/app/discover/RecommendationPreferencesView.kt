package app.discover

import android.content.Context
import android.view.View
import app.rows.DiscoverRow
import com.app.tgtg.R
import landing.ClickHandler

/** The row that invites the user to set recommendation preferences; it can be closed. */
class RecommendationPreferencesView(context: Context) : DiscoverRowView(context, R.layout.discover_recommendation_preferences) {
    init {
        // Opens the preferences for request 656 (ClickHandler's kind 5).
        requireViewById<View>(R.id.btnSetPreferences).setOnClickListener(ClickHandler(this, 5))
    }
}

/** The prompt row is the view ClickHandler knows as the recommendation prompt. */
typealias RecommendationPromptView = RecommendationPreferencesView

/** The Discover row of that prompt, shown until the user has saved preferences. */
object RecommendationPromptRow : DiscoverRow {
    override fun getLayoutFile() = R.layout.discover_recommendation_preferences
}
