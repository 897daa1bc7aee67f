package views

import android.view.View
import android.view.ViewGroup

/**
 * Looks up the views a hand-written binding holds.
 */
object ViewFinder {
    /**
     * The first view with this id among the direct children of rootView and their descendants;
     * null when rootView is not a ViewGroup or no child has it.
     */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) {
            return null
        }
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) {
                return view
            }
        }
        return null
    }
}
