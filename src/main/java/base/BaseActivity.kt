package base

import android.view.View
import androidx.core.widget.NestedScrollView
import app.main.HiltBaseActivity
import app.util.DeviceInfo

/** Base of the account screens: a Hilt activity whose toolbar lifts off the content it scrolls over. */
abstract class BaseActivity : HiltBaseActivity() {

    /** Gives the toolbar a shadow while the content is scrolled away from its top. */
    fun setToolbarScrollBehavior(toolbar: View, scrollView: NestedScrollView) {
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            toolbar.elevation = if (scrollY > 0) DeviceInfo.dpToPx(4).toFloat() else 0f
        })
    }
}
