package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView

/** Shows one Lottie animation; AnimationResultListener plays the loaded composition once and leaves it at its end. */
class AnimationHostFragment : Fragment() {
    class Binding(@JvmField val animationView: LottieAnimationView)

    @JvmField
    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LottieAnimationView(requireContext()).also { binding = Binding(it) }
}
