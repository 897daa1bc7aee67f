package app.discover

import android.content.Context
import com.app.tgtg.R

/** The row that invites the user to set recommendation preferences; it can be closed. */
class RecommendationPreferencesView(context: Context) : DiscoverRowView(context, R.layout.discover_recommendation_preferences)
