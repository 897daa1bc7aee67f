package app.autorefund

import android.content.Context
import app.api.ServerHolder
import app.bootstrap.AppComponent
import app.bootstrap.BaseApplication
import app.util.TokenUtil
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import app.util.Helpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The init block gets the app's database from the app component, so the instance is obtained as
 * soon as this is constructed.
 */
class RefundRepository(val context: Context) {
    init {
        ((context.applicationContext as BaseApplication).generatedComponent() as AppComponent).localDatabaseProvider.get()
    }

    /** Sends the refund choice, retrying once after a token refresh when the server answers 401. */
    suspend fun submitRefundChoice(request: ConsumerRefundChoiceRequest) =
        withContext(Dispatchers.IO) {
            TokenUtil.validateToken()
            try {
                // Checked again before the second send, so both sends run against a non-null
                // ServerHolder instance.
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.submitRefundChoice(request)
            } catch (exception: Exception) {
                // Rethrows unless Helpers.isHttpError accepts the exception with 401 and a token refresh
                // succeeds; there is at most one resend.
                if (!Helpers.isHttpError(exception, 401)) throw exception
                if (!TokenUtil.refreshToken()) throw exception
                if (ServerHolder.instance == null) {
                    ServerHolder.instance = ServerHolder(true, true)
                }
                ServerHolder.instance!!.apiService.submitRefundChoice(request)
            }
        }
}
