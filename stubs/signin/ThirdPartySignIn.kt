// Stands in for the third-party sign-in SDKs (Google Sign-In, Facebook Login), which cannot be had
// here: a sign-in service answers whether the user signed in with it. This one always answers
// not signed in.
package signin

import android.app.Activity

object ThirdPartySignIn {

    enum class Provider { GOOGLE, FACEBOOK }

    /** Whether the user signed in with [provider]: never, here. */
    fun signIn(activity: Activity, provider: Provider): Boolean = false
}
