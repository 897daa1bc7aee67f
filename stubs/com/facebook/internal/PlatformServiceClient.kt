// Stands in for the Facebook SDK's com.facebook.internal.PlatformServiceClient (Facebook sign-in,
// not served): the client of the Facebook app's token service, which app.auth.GetTokenClient extends.
// Only its constructor; the stand-in never binds to a Facebook app, so nobody is signed in.
package com.facebook.internal

import android.content.Context

open class PlatformServiceClient(
    context: Context,
    requestMessage: Int,
    replyMessage: Int,
    protocolVersion: Int,
    applicationId: String,
    nonce: String?,
)
