// Placeholder until the issue that owns it: the plainest form that AppComponent and app.main's callbacks compile against.
package app.fragments

import androidx.fragment.app.Fragment

class ViewDelegate : Fragment() {
    fun reload() {}

    companion object {
        const val DEFAULT_ID = 0
    }
}
