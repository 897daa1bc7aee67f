// Placeholder until the issue that owns it: the plainest form that AppComponent and locationpicker/ActionConsumer compile
// against.
package app.fragments

import androidx.fragment.app.Fragment

class ViewDelegate : Fragment() {
    val viewModel = Model()

    class Model {
        @JvmField
        val overlayVisible = Flag()
    }

    class Flag {
        fun update(value: Boolean) {}
    }
}
