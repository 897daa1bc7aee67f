// Placeholder until the stores issue: the plainest form that the order screen's store taps open.
package com.app.tgtg.activities.storeview

import androidx.appcompat.app.AppCompatActivity

class StoreViewActivity : AppCompatActivity()
