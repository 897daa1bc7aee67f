// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.itemview

import androidx.appcompat.app.AppCompatActivity

class ItemViewActivity : AppCompatActivity() {
    fun showRandomBagInfo() {
    }
}
