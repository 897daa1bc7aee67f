// Stands in for the Facebook SDK's CallbackManager (not served): where results of the SDK's
// screens would be routed.
package com.facebook

import android.content.Intent

interface CallbackManager {
    /** Hands a screen's result on to the callback registered for its request code; false when none is. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
