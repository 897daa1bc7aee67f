// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks and
// app/checkout/callbacks/ScreenObserver compile against.
package com.app.tgtg.activities.filter

import android.view.View
import app.base.ActivityHost

class FilterActivity : ActivityHost() {
    companion object {
        const val MARKER = 0
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
