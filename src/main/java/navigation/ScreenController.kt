package navigation

import android.app.Activity

/**
 * A screen's activity, whose back a click goes to.
 */
class ScreenController(val activity: Activity)
