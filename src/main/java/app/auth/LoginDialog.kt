package app.auth

import android.content.Context
import com.facebook.login.LoginClient
import platform.ServiceClient

/**
 * Only the request's applicationId and o come from the request.
 */
class LoginDialog(context: Context, request: LoginClient.Request) :
    ServiceClient(
        context,
        65536,
        65537,
        20121101,
        request.applicationId,
        request.o
    )
