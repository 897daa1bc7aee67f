// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver compiles against.
package com.app.tgtg.activities.filter

import android.view.View
import app.base.ActivityHost

class FilterActivity : ActivityHost() {
    companion object {
        const val MARKER = 0
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
