// Placeholder until the issue that owns it: the plainest form that AppComponent and
// locationpicker/DelayedActionRunnable compile against.
package com.app.tgtg.activities.postpurchase.success.impact

import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.model.remote.user.response.Impact
import databinding.ImpactBinding

class PostPurchaseImpactActivity : AppCompatActivity() {
    lateinit var viewModel: ViewModel

    @JvmField
    var binding: ImpactBinding? = null

    class ViewModel(val userImpact: Impact) {
        @JvmField
        val state = State()
    }

    class State {
        @JvmField
        val values = HashMap<String, Any?>()
    }
}
