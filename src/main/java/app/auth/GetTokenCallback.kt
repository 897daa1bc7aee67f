/*
 * Finishes a token login from the result of a Graph "me" request. On success the user id goes into
 * the extras and the handler completes the request. A JSON error or a failure instead completes
 * the handler's login client with an error result for its pending request.
 */
package app.auth

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.Utility
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import org.json.JSONException
import org.json.JSONObject

class GetTokenCallback(
    val handler: GetTokenLoginMethodHandler,
    val extras: Bundle,
    val request: LoginClient.Request,
) : Utility.GraphMeRequestWithCacheCallback {

    override fun onSuccess(json: JSONObject?) {
        try {
            // getString throws JSONException when "id" is missing, which sends control to the
            // catch branch. A null json stores a null id.
            extras.putString("com.facebook.platform.extra.USER_ID", json?.getString("id"))
            handler.complete(request, extras)
        } catch (ex: JSONException) {
            handler.loginClient.complete(
                LoginClient.Result.createErrorResult(
                    handler.loginClient.pendingRequest,
                    "Caught exception", ex.message
                )
            )
        }
    }

    override fun onFailure(error: FacebookException?) {
        handler.loginClient.complete(
            LoginClient.Result.createErrorResult(
                handler.loginClient.pendingRequest,
                "Caught exception", error?.message
            )
        )
    }
}
