package privacyscreen

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.tgtg.activities.access.landing.LandingActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

/** The privacy action screen's answer: once the account is deleted, the app starts over at the landing screen. */
class PrivacyResultCallback(private val activity: PrivacyActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data?.getStringExtra("ACTION") == "DELETE_ACCOUNT") {
            activity.startActivity(Intent(activity, LandingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}
