package sharing

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import share.ShareType

/**
 * The Instagram chooser's feed icon (app.obnedor.callbacks.ViewActionRunnable kind 5): the share
 * link is sent to Instagram through the purchase screen, and the loading ends. [completion] is
 * unused.
 */
class SharePrepareTask(val viewModel: PurchaseSuccessViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareManager?.let { viewModel.shareIntent.postValue(it.shareIntent(ShareType.INSTAGRAM, viewModel.shareUrl())) }
        viewModel.sharingInProgress.postValue(false)
    }
}
