/*
 * Shows a string resource as a toast. The fragment must be attached, because requireContext throws
 * otherwise.
 */
package app.ui

import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastHelper {
    @JvmStatic
    fun showToast(fragment: Fragment, textRes: Int, duration: Int) {
        Toast.makeText(fragment.requireContext(), textRes, duration).show()
    }
}
