package discover

import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun verifyBannerClicked(viewModel: DiscoverViewModel) {
    // No runCatching here, so exceptions from resendWelcomeEmail reach the caller.
    viewModel.verificationResult.postValue(viewModel.verificationRepository.resendWelcomeEmail())
}

/** [verifyBannerClicked] as the coroutine block its callers launch; [completion] is unused. */
class VerifyBannerCoroutine(val viewModel: DiscoverViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyBannerClicked(viewModel)
}
