package privacyscreen

import android.view.View
import app.database.RepositoryProvider
import com.app.tgtg.R
import common.WebViews
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

/** Opens the privacy policy the app settings name in the web view screen. */
class PrivacyLinkAction(private val activity: PrivacyActivity) : (View) -> Unit {
    override fun invoke(view: View) =
        WebViews.openInWebView(activity, "privacy", RepositoryProvider.instance.config().privacyUrl, R.string.webview_privacy_title)
}
