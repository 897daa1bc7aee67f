package app.analytics

import android.app.Activity
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.phone.PhonePromptActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity

/**
 * Walks an order's destinations after a purchase: each screen is handed the ones after it, and
 * when none is left the order's receipt opens. The screen that moves on is done.
 */
object ReceiptNavigation {
    private val screens = mapOf(
        "EMAIL_EXPLANATION" to EmailExplanationActivity::class.java,
        "PHONE_EXPLANATION" to PhoneExplanationActivity::class.java,
        "PHONE_PROMPT" to PhonePromptActivity::class.java,
        "IMPACT" to PostPurchaseImpactActivity::class.java,
    )

    @JvmStatic
    fun open(activity: Activity, receiptId: String?, destinations: List<String>?) {
        activity.startActivities(intents(activity, receiptId, destinations.orEmpty()).toTypedArray())
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    @JvmStatic
    fun navigate(activity: Activity, receiptId: String?, destinations: List<String>?) = open(activity, receiptId, destinations)

    /** Names no screen are passed over. The phone prompt closes once answered, so the screens after it wait beneath it. */
    private fun intents(activity: Activity, receiptId: String?, destinations: List<String>): List<Intent> {
        val index = destinations.indexOfFirst { it in screens }
        if (index < 0) return listOf(Intent(activity, OrderActivity::class.java).putExtra("ORDERID", receiptId))
        val rest = ArrayList(destinations.drop(index + 1))
        val screen = Intent(activity, screens.getValue(destinations[index])).putExtra("RECEIPT_ID", receiptId)
            .putStringArrayListExtra("DESTINATIONS", rest).putExtra("STORE_NAME", activity.intent.getStringExtra("STORE_NAME"))
        return if (destinations[index] == "PHONE_PROMPT") intents(activity, receiptId, rest) + screen else listOf(screen)
    }
}
