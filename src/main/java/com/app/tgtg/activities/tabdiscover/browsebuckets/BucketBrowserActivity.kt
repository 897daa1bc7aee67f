// The screen that browses one Discover bucket whole; nothing in the tree opens it. BcmcCallbackHub's
// default kind pads its views for the window insets, found through findCachedView.
package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class BucketBrowserActivity : AppCompatActivity() {
    fun findCachedView(id: Int): View? = findViewById(id)
}
