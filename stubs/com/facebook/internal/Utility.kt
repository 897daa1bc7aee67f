// Stands in for the Facebook SDK's com.facebook.internal.Utility (Facebook sign-in, not served):
// only the callback of its cached Graph "me" request, which app.auth.GetTokenCallback implements.
package com.facebook.internal

import com.facebook.FacebookException
import org.json.JSONObject

object Utility {

    interface GraphMeRequestWithCacheCallback {
        fun onSuccess(userInfo: JSONObject?)

        fun onFailure(error: FacebookException?)
    }
}
