package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * The reviews fragment (ReviewFragmentInjector): its view is laid out again when an animation
 * ends, and its overlay hides when asked.
 */
class ReviewFragment : Fragment() {
    fun reload() {
        view?.requestLayout()
    }

    val viewModel = Model()

    class Model {
        @JvmField
        val overlayVisible = Flag()
    }

    /** A shown/hidden state the fragment's views follow. */
    class Flag : MutableLiveData<Boolean>() {
        fun update(value: Boolean) = setValue(value)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
