package app.obnedor.services.sharing

import com.facebook.FacebookCallback

/** The share buttons' tags: which channel a button shares to. */
enum class SharingButtonTag { INSTAGRAM, FACEBOOK, TWITTER, SNAPCHAT, OTHER }

/** What runs when a Facebook share reports back ([onResult]). */
class ShareCallbackWrapper(val onResult: Runnable) : FacebookCallback<Any?>
