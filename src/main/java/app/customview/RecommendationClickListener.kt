/*
 * A shared click handler that opens the recommendation screen from whichever activity hosts the
 * clicked view, and marks the screen as opened from discover.
 */
package app.customview

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import app.base.ActivityHost
import com.app.tgtg.activities.recommendation.RecommendationActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

internal object RecommendationClickListener : View.OnClickListener {
    override fun onClick(
        v: View
    ) {
        // The view's context may wrap the activity, so the activity is resolved from it. The host
        // must be an ActivityHost, or the cast throws.
        val activityHost = FragmentComponentManager.findActivity(v.context) as ActivityHost
        Intent(activityHost, RecommendationActivity::class.java)
            .apply { putExtra("IS_FROM_DISCOVER", true) }
            .also { intent ->
                activityHost.startActivityForResult(intent, 656)
                activityHost.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
    }
}
