package app.obnedor.services.sharing

import com.facebook.FacebookCallback

enum class SharingButtonTag { INSTAGRAM, FACEBOOK, TWITTER, SNAPCHAT, OTHER }

class ShareCallbackWrapper(val onResult: Runnable) : FacebookCallback<Any?>
