// Stands in for the Facebook SDK's com.facebook.login.GetTokenLoginMethodHandler (Facebook sign-in,
// not served): the login step that takes a token from the Facebook app, with only what
// app.auth.GetTokenCallback calls. A sign-in service: the stand-in makes no token and completes
// the login as not signed in.
package com.facebook.login

import android.os.Bundle

class GetTokenLoginMethodHandler(val loginClient: LoginClient) {

    fun complete(request: LoginClient.Request, result: Bundle) {
        loginClient.complete(
            LoginClient.Result.createErrorResult(request, "Not signed in", null)
        )
    }
}
