// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package navigation

import android.app.Activity

class ScreenController(val activity: Activity)
