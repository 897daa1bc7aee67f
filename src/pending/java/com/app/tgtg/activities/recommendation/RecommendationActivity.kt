// Placeholder until the issue that owns it: the plainest form that AppComponent, app/checkout/callbacks/ScreenObserver and
// com/adyen/checkout/issuerlist/IssuerListObserver compile against.
package com.app.tgtg.activities.recommendation

import androidx.appcompat.app.AppCompatActivity
import app.recommendation.selector.RecommendationSelectorCollectionTimeView
import com.app.tgtg.model.remote.UserItemPreferences

class RecommendationActivity : AppCompatActivity() {
    companion object {
        const val MARKER = 0
    }

    fun next(view: RecommendationSelectorCollectionTimeView) {}

    fun applyPreferences(preferences: UserItemPreferences) {}
}
