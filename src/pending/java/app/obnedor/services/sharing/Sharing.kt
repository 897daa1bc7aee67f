// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/MultiActionClickListener (kind 3) compiles against: the share buttons'
// tags and the wrapper of a Facebook share's result.
package app.obnedor.services.sharing

import com.facebook.FacebookCallback

enum class SharingButtonTag { INSTAGRAM, FACEBOOK, TWITTER, SNAPCHAT, OTHER }

class ShareCallbackWrapper(val onResult: Runnable) : FacebookCallback<Any?>
