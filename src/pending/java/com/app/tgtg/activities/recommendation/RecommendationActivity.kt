// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.recommendation

import androidx.appcompat.app.AppCompatActivity
import app.recommendation.selector.RecommendationSelectorCollectionTimeView

class RecommendationActivity : AppCompatActivity() {
    fun next(view: RecommendationSelectorCollectionTimeView) {}
}
