package app.recommendation.selector

import android.content.Context
import android.widget.CheckedTextView
import com.app.tgtg.R

/** One collection window ("17:00-24:00") that recommendations can be kept to; checked when chosen. */
class RecommendationSelectorCollectionTimeView(context: Context, val collectionTime: String) : CheckedTextView(context) {
    init {
        text = collectionTime.replace("-", " - ")
        textSize = 16f
        setTextColor(context.getColorStateList(R.color.recommendation_time_text))
        setBackgroundResource(R.drawable.recommendation_time_background)
        setPadding(32, 24, 32, 24)
    }
}
