// Placeholder until the issue that owns it: the plainest form that app.onboarding.ScreenClickListener compiles against.
package app.recommendation.selector

import android.content.Context
import android.view.View

class RecommendationSelectorCollectionTimeView(context: Context) : View(context)
