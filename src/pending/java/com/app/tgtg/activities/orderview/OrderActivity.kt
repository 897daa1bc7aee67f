// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks and
// locationpicker/ActionConsumer compile against.
package com.app.tgtg.activities.orderview

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class OrderActivity : AppCompatActivity() {
    @JvmField
    var bottomSheetHeight = 0

    fun findViewCompat(id: Int): View = findViewById(id)!!

    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        const val DEFAULT_ID = 0
    }
}
