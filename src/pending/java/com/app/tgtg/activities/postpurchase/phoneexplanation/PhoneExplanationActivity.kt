// Placeholder until the issue that owns it: the plainest form that locationpicker/ActionConsumer compiles against.
package com.app.tgtg.activities.postpurchase.phoneexplanation

import app.base.ActivityHost

class PhoneExplanationActivity : ActivityHost() {
    @JvmField
    var destinations: java.util.ArrayList<String>? = null

    fun navigateForward(firstTap: Boolean) {}
}
