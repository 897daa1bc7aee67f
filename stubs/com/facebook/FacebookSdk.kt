// Stands in for the Facebook SDK's com.facebook.FacebookSdk (Facebook sign-in, not served): keeps
// the app id the server switch sets; the sign-in stand-in signs no one in, so nothing reads it.
package com.facebook

object FacebookSdk {
    private var applicationId: String? = null

    @JvmStatic
    fun setApplicationId(id: String) {
        applicationId = id
    }
}
