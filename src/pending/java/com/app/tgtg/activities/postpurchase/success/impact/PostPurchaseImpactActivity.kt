// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.postpurchase.success.impact

import androidx.appcompat.app.AppCompatActivity

class PostPurchaseImpactActivity : AppCompatActivity()
