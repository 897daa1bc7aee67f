// Stands in for the Facebook SDK's com.facebook.FacebookException (Facebook sign-in, not served):
// the error a failed Facebook request reports.
package com.facebook

open class FacebookException(message: String? = null) : RuntimeException(message)
