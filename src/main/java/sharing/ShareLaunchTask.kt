package sharing

import android.content.Intent
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import share.ShareType

/**
 * The Instagram chooser's story icon (app.obnedor.callbacks.ClickActionRunnable kind 7): the story
 * intent with the share link goes to the purchase screen, which starts it, and the loading ends.
 * [completion] is unused.
 */
class ShareLaunchTask(val viewModel: PurchaseSuccessViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareIntent.postValue(
            Intent("com.instagram.share.ADD_TO_STORY").setPackage(ShareType.INSTAGRAM.packageName)
                .putExtra("content_url", viewModel.shareUrl())
        )
        viewModel.sharingInProgress.postValue(false)
    }
}
