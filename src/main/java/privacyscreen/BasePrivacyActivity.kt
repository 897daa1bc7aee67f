package privacyscreen

import android.view.WindowManager
import app.main.HiltBaseActivity

/** Base of the privacy screens: a Hilt activity whose window is kept out of screenshots and recents. */
abstract class BasePrivacyActivity : HiltBaseActivity() {

    fun setFlagSecure() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
