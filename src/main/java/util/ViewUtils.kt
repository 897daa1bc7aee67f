package util

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.util.DeviceInfo

/** Whether the text is not an e-mail address. */
fun String.isInvalidEmail(): Boolean = !Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Hides the soft keyboard from the focused view, or from the window when nothing has focus. */
fun Activity.hideSoftKeyboard() {
    val view: View = currentFocus ?: window.decorView
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Colours the status and navigation bars. */
fun Window.setSystemBars(context: Context, colorRes: Int) {
    val color = ContextCompat.getColor(context, colorRes)
    statusBarColor = color
    navigationBarColor = color
}

/** These dp in pixels, as a view's translation takes them. */
fun Int.dpToPx(): Float = DeviceInfo.dpToPx(this).toFloat()

/** Colours the status bar. */
fun Window.applyStatusBarColor(context: Context, colorRes: Int) {
    statusBarColor = ContextCompat.getColor(context, colorRes)
}
