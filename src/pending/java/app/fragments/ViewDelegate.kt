// Placeholder until the issue that owns it: the plainest form that AppComponent, app.main's callbacks and
// locationpicker/ActionConsumer compile against.
package app.fragments

import androidx.fragment.app.Fragment

class ViewDelegate : Fragment() {
    fun reload() {}

    val viewModel = Model()

    class Model {
        @JvmField
        val overlayVisible = Flag()
    }

    class Flag {
        fun update(value: Boolean) {}
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
