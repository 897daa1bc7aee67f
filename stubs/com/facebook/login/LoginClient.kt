// Stands in for the Facebook SDK's com.facebook.login.LoginClient (Facebook sign-in, not served):
// the login in progress, its request and its outcome, with only what app.auth calls. Nothing
// waits on the stand-in's login, so completing it hands the outcome to no one.
package com.facebook.login

class LoginClient {

    var pendingRequest: Request? = null

    fun complete(outcome: Result) = Unit

    class Request(val applicationId: String, val nonce: String?)

    class Result(val request: Request?, val errorType: String?, val errorDescription: String?) {

        companion object {
            @JvmStatic
            fun createErrorResult(request: Request?, errorType: String?, errorDescription: String?) =
                Result(request, errorType, errorDescription)
        }
    }
}
