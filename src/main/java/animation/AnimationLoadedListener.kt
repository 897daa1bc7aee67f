package animation

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/** Puts a loaded composition into the animation view that shows it. */
class AnimationLoadedListener(private val view: LottieAnimationView) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) = view.setComposition(result)
}
