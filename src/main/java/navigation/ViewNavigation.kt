/*
 * Stores a NavController as a view tag and finds it again by walking from a view up its parent
 * chain, so any descendant of the tagged view can reach the controller. Lookup stops at the first
 * view that carries the tag, or at the first parent that is not a View.
 */
package navigation

import android.view.View
import androidx.navigation.NavController
import com.app.tgtg.R
import app.analytics.h1_2
import app.analytics.i1_2
import app.analytics.j1_2
import sd.z9_2

open class ViewNavigation : h1_2 {

    companion object {

        @JvmField
        val a = ViewNavigation()

        @JvmField
        val b = ViewNavigation()

        @JvmField
        var c = ViewNavigation()

        /**
         * Finds a [NavController] associated with the given [View].
         */
        @JvmStatic
        fun findNavController(view: View): NavController {
            // Example: a button sits inside a layout whose root holds the tag. The button and the
            // layout have no tag, the root has one, so the root's controller is returned. If no
            // view in the chain has the tag, the walk ends at the first non-View parent and the
            // exception below is thrown.
            var findViewById: View? = view
            var navController: NavController? = null
            do {
                if (findViewById == null) {
                    break
                }
                navController = findViewById.getTag(R.id.nav_controller_view_tag) as? NavController
                if (navController != null) {
                    break
                }
                var parent: Any? = findViewById.parent
                if (parent !is View) {
                    parent = null
                }
                findViewById = parent as View?
            } while (findViewById != null)
            return navController ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        /**
         * Associates the given [NavController] with the given [View].
         *
         * This can be retrieved using [findNavController] using any descendant of this
         * [view][view].
         */
        @JvmStatic
        fun setViewNavController(view: View, navController: NavController?) {
            // Passing null clears the tag, after which lookups continue past this view to its
            // ancestors.
            view.setTag(R.id.nav_controller_view_tag, navController)
        }
    }

    override fun e(): Any? {
        val holder: i1_2 = j1_2.b_4
        return z9_2.b.e().v()
    }
}
