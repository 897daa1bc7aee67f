/*
 * Runs the auto-refund screen. Constructing it binds it to the view and logs the screen. Each
 * button callback from the view maps to a RefundType, and requestRefund sends that choice through
 * the repository inside the given scope. While the request runs, a loading overlay stored on the
 * view is shown, and it is dismissed once a response, null or not, or an error arrives. A non-null
 * response opens the view's post-send popup, whose dismissal calls back into onClose to leave
 * through the navigator.
 */
package app.autorefund

import android.view.View
import android.widget.Toast
import app.analytics.Analytics
import app.analytics.AnalyticsScreen
import app.contactus.ContactUsResult
import app.customview.LoadingPopupWindow
import app.navigation.Navigator
import app.util.DeviceInfo
import app.util.TokenUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import app.util.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The presenter for a [AutoRefundView] */
class AutoRefundPresenter(
    private val scope: CoroutineScope,
    private val view: AutoRefundView,
    private val refundRepository: RefundRepository,
    private val navigator: Navigator,
    private val supportResponse: ConsumerSupportResponse,
) : RefundActions {
    /**
     * Registers this presenter with the view, so the view's button handlers, which read its
     * lateinit presenter field, have a target.
     */
    init {
        view.setPresenter(this)

        Analytics.log(AnalyticsScreen.SCREEN_COMPENSATION)
    }

    override fun onRefuseRefund() {
        requestRefund(RefundType.REFUSE_REFUND)
    }

    override fun onOriginalPaymentRefund() {
        requestRefund(RefundType.ORIGINAL_PAYMENT)
    }

    override fun onClose() {
        navigator.close()
    }

    /**
     * With no network only a toast appears and nothing is sent. Otherwise the work runs in scope,
     * so cancelling that scope also cancels a pending submission.
     */
    fun requestRefund(type: RefundType) {
        if (!DeviceInfo.isNetworkAvailable(view.context)) {
            Toast.makeText(
                    view.context,
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_SHORT,
                )
                .show()
            return
        }

        // Only a visible view gets the overlay. The LoadingPopupWindow is created on the first
        // request and reused on later ones.
        if (view.visibility == View.VISIBLE) {
            if (view.loadingOverlay == null) {
                view.loadingOverlay = LoadingPopupWindow(view.context)
            }
            view.loadingOverlay!!.showAtAnchor(view)
        }

        // The Main dispatcher lets the code after the suspend call touch the view directly; the
        // repository itself switches to IO for the network call.
        scope.launch(Dispatchers.Main) {
            try {
                TokenUtil.validateToken()
                val response =
                    try {
                        val request = ConsumerRefundChoiceRequest(supportResponse.refundingUuid, type)
                        refundRepository.submitRefundChoice(request)
                    } catch (exception: Exception) {
                        // Same rule as in submitRefundChoice: rethrow unless Helpers.isHttpError accepts it
                        // with 401 and a token refresh succeeds, then resend once.
                        if (!Helpers.isHttpError(exception, 401)) throw exception
                        if (!TokenUtil.refreshToken()) throw exception
                        val request = ConsumerRefundChoiceRequest(supportResponse.refundingUuid, type)
                        refundRepository.submitRefundChoice(request)
                    }

                // The overlay is dismissed before branching, so both the success popup and the
                // busy toast appear without it.
                view.loadingOverlay?.dismissLoading()

                // A null response is treated as a busy server, not as an error, so it shows a
                // toast instead of going through handleError.
                if (response != null) {
                    Analytics.logScreenProperty(
                        AnalyticsScreen.ACTION_COMPENSATION_SELECTED,
                        "Answer",
                        true,
                    )
                    // Any other RefundType still logs the analytics event but shows no popup,
                    // which leaves the screen open.
                    when (type) {
                        RefundType.ORIGINAL_PAYMENT -> {
                            view.showPostSendPopup(ContactUsResult.Type.REFUNDED)
                        }
                        RefundType.REFUSE_REFUND -> {
                            view.showPostSendPopup(ContactUsResult.Type.EMAIL_CONFIRMED)
                        }
                        else -> Unit
                    }
                } else {
                    Toast.makeText(
                            view.context,
                            R.string.generic_error_servers_are_busy,
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                }
            } catch (throwable: Throwable) {
                // Every failure, including the original exception rethrown after a failed token
                // refresh, dismisses the overlay and goes to DeviceInfo.handleError with the
                // repository's context.
                view.loadingOverlay?.dismissLoading()
                DeviceInfo.handleError(refundRepository.context, throwable)
            }
        }
    }
}
