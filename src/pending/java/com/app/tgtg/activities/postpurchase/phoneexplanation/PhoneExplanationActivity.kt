// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks and
// locationpicker/ActionConsumer compile against.
package com.app.tgtg.activities.postpurchase.phoneexplanation

import app.base.ActivityHost

class PhoneExplanationActivity : ActivityHost() {
    @JvmField
    var destinations: java.util.ArrayList<String>? = null

    fun navigateForward(firstTap: Boolean) {}
}
