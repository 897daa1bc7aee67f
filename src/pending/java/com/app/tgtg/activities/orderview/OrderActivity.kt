// Placeholder until the issue that owns it: the plainest form that locationpicker/ActionConsumer compiles against.
package com.app.tgtg.activities.orderview

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class OrderActivity : AppCompatActivity() {
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
