package share

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import androidx.annotation.DrawableRes
import com.app.tgtg.R

/** Where a purchase can be shared to; GENERIC lets the user pick any app. */
enum class ShareType(val packageName: String?) {
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    SNAPCHAT("com.snapchat.android"),
    TWITTER("com.twitter.android"),
    GENERIC(null),
}

/** Makes the purchase screen's share buttons and the intents they send. */
class ShareManager(private val activity: Activity) {

    fun isAppInstalled(packageName: String): Boolean = try {
        activity.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** A round button in the app's colour, tagged with its type; the generic one says "Share". */
    fun createShareButton(type: ShareType, @DrawableRes background: Int): Button = Button(activity).apply {
        setBackgroundResource(background)
        tag = type
        if (type == ShareType.GENERIC) setText(R.string.purchase_success_share)
    }

    /** Sends the share URL as text to the type's app, or through the chooser for the generic type. */
    fun shareIntent(type: ShareType, url: String?): Intent {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        return type.packageName?.let { send.setPackage(it) } ?: Intent.createChooser(send, null)
    }
}
