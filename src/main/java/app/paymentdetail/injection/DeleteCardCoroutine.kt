/*
 * Runs as a suspend block in a coroutine scope. It sets loading state on the view model's screen
 * events around the delete, and reports the outcome through its action events.
 */
package app.paymentdetail.injection

import app.api.ServerHolder
import app.util.TokenUtil
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import app.util.Helpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes a saved card on the backend (a 401 refreshes the token and retries once); on success the
 * card leaves the screen's list, and the outcome is told as a toast.
 */
class DeleteCardCoroutine(
    val isExpired: Boolean,
    val viewModel: PaymentDetailViewModel,
    val position: Int,
    val request: DeleteCardRequest,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.screenEvents.value = Pair(true, 0)
        try {
            TokenUtil.validateToken()
            try {
                api().deleteSavedCard(request)
            } catch (e: Exception) {
                // Any error other than a 401, or a 401 whose token refresh fails, goes to the
                // outer catch. A failing retry or token check goes there too, and the generic
                // error is reported.
                if (!Helpers.isHttpError(e, 401) || !TokenUtil.refreshToken()) throw e
                api().deleteSavedCard(request)
            }
            // Cards are matched by identifier, and a null list counts as empty. The result is a
            // new list without the deleted card.
            viewModel.paymentMethods.value =
                ArrayList(viewModel.paymentMethods.value.orEmpty().filter { it.cardIdentifier != request.cardIdentifier })
            viewModel.actionEvents.value = Pair(true, R.string.payment_method_snack_card_removed)
        } catch (e: Exception) {
            viewModel.actionEvents.value = Pair(false, R.string.payment_methods_toast_unknown_error)
        }
        // Runs after either outcome and clears the loading state set at the start.
        viewModel.screenEvents.value = Pair(false, 0)
    }

    private fun api() = ServerHolder.api()
}
