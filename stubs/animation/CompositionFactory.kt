// The shrunk call form of Lottie's composition factory (cache a composition under a key, loaded by
// a callable): the loading is handed on to Lottie's LottieCompositionFactory.fromAsset.
package animation

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

object CompositionFactory {
    /** Names the asset a composition is loaded from. */
    class AssetCallable(val context: Context, val fileName: String)

    @JvmStatic
    fun cache(key: String, callable: AssetCallable): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromAsset(callable.context, callable.fileName, key)
}
