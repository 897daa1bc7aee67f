package privacyscreen

import android.view.View
import app.database.RepositoryProvider
import com.app.tgtg.R
import common.WebViews
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

/** Opens the list of third parties the app settings name in the web view screen. */
class ThirdPartyAction(private val activity: PrivacyActivity) : (View) -> Unit {
    override fun invoke(view: View) =
        WebViews.openInWebView(activity, "third_parties", RepositoryProvider.instance.config().thirdPartiesUrl, R.string.privacy_third_parties)
}
