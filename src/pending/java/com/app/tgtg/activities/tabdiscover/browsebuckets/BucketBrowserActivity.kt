// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/bcmc/BcmcCallbackHub compiles against.
package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class BucketBrowserActivity : AppCompatActivity() {
    companion object {
        const val CLASS_MARKER = 0
    }

    fun findCachedView(id: Int): View? = findViewById(id)
}
