// Stands in for the Facebook SDK's CallbackManagerImpl (not served): no SDK screen is ever opened,
// so no callback is registered and no result is claimed.
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
}
