package app.auth

import android.content.Context
import com.facebook.login.LoginClient
import com.facebook.internal.PlatformServiceClient

/**
 * Only the request's applicationId and nonce come from the request.
 */
class GetTokenClient(context: Context, request: LoginClient.Request) :
    PlatformServiceClient(
        context,
        65536,
        65537,
        20121101,
        request.applicationId,
        request.nonce
    )
