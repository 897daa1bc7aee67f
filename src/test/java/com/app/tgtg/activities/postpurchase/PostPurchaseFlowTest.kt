/*
 * Robolectric tests of the screens that follow a purchase: the success screen, the email and phone
 * opt-ins, the impact screen, the donation screen and the hand-over to the order receipt. The
 * order helper creates a two-bag order before each test. orderIntent builds the extras the success
 * screens read, with a chosen DESTINATIONS list, while buyWithVoucher runs a voucher purchase from
 * the item screen and returns the intent the payment sheet started. The next helper pops the
 * intent a screen started, checks its target class and brings that screen up, so each flow test
 * walks screen by screen in the order the app starts them.
 */
package com.app.tgtg.activities.postpurchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.api.ServerHolder
import app.prefs.AppPreferences
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.payment.buyAndReserve
import com.app.tgtg.activities.checkout.payment.openItemScreen
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.phone.PhonePromptActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class PostPurchaseFlowTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    /**
     * This is set in order before each test and read by orderIntent and the receipt checks.
     */
    private lateinit var orderId: String

    /** A paid order of two bags, as the payment sheet hands it to the success screen. */
    @Before
    fun order() {
        backend.signIn("anna@example.com")
        orderId = runBlocking { ServerHolder(true, true).apiService.createOrder("1001", CreateOrderRequest(2)).order!!.orderId }
    }

    /**
     * The vararg is spread into the ArrayList the screens read; no arguments give an empty
     * destination list.
     */
    private fun orderIntent(screen: Class<out Activity>, vararg destinations: String) =
        Intent(RuntimeEnvironment.getApplication(), screen).putExtra("RECEIPT_ID", orderId).putExtra("QUANTITY", 2)
            .putExtra("STORE_NAME", "Nordic Bakery").putExtra("SHARING_URL", "https://example.com/order")
            .putStringArrayListExtra("DESTINATIONS", arrayListOf(*destinations))

    /** A voucher purchase from the item screen: the success screen that the payment sheet opens. */
    private fun buyWithVoucher(): Intent {
        // Holding a voucher lets the purchase complete as a voucher purchase.
        backend.vouchers[backend.userId("anna@example.com")!!] = mutableSetOf("voucher-1")
        AppPreferences.setLatLng(51.537, -0.14)
        val screen = openItemScreen().get()
        screen.buyAndReserve()
        // peek leaves the intent in place, so the nextStartedActivity below can take it.
        idleUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == PurchaseSuccessActivity::class.java.name }
        return shadowOf(screen).nextStartedActivity
    }

    /** The screen the given one started, brought up. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // Fails fast if the screen started something other than the expected one.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun theSuccessScreenCountsTheBagsOnceAndSharesThroughTheChooser() {
        val controller = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, orderIntent(PurchaseSuccessActivity::class.java)).setup()
        // Two bags are counted when the screen is created, and recreating it must not count them
        // again.
        assertEquals(2, AppPreferences.getImpact().magicBagCount)
        controller.recreate()
        assertEquals(2, AppPreferences.getImpact().magicBagCount)

        val screen = controller.get()
        val sharing = screen.findViewById<android.widget.LinearLayout>(R.id.sharingLayout)
        // Exactly one sharing option is shown. Tapping it opens a chooser whose inner intent
        // carries the order's sharing link.
        assertEquals(1, sharing.childCount)
        sharing.getChildAt(0).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://example.com/order", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aNewUsersFirstPurchaseWalksTheOptInsAndTheImpactScreenToTheReceiptAndTheNextGoesStraightThere() {
        val paid = buyWithVoucher()
        val success = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, paid).setup().get()
        // On a new user's first purchase, continue leads into the email opt-in.
        success.findViewById<Button>(R.id.btnPositive).performClick()

        val email = next(success, EmailExplanationActivity::class.java)
        email.binding.positiveButton.performClick()
        idleUntil { email.isFinishing }
        // Accepting must reach the backend by the time the screen finishes.
        assertEquals(true, backend.users["anna@example.com"]!!.wantsOrderEmails)

        val phone = next(email, PhoneExplanationActivity::class.java)
        phone.binding.positiveButton.performClick()
        // The impact screen waits beneath the phone prompt
        val started = listOf(shadowOf(phone).nextStartedActivity, shadowOf(phone).nextStartedActivity).associateBy { it.component!!.className }
        // associateBy keys both started intents by class name, so the two starts may come in
        // either order.
        val impactIntent = started.getValue(PostPurchaseImpactActivity::class.java.name)
        val prompt = Robolectric.buildActivity(PhonePromptActivity::class.java, started[PhonePromptActivity::class.java.name]).setup().get()
        prompt.findViewById<EditText>(R.id.promptInput).setText("+45 12345678")
        // The typed number must end up on the backend as the user's phone number.
        prompt.findViewById<Button>(R.id.promptPositive).performClick()
        idleUntil { prompt.isFinishing }
        assertEquals("+45 12345678", backend.users["anna@example.com"]!!.phoneNumber)

        val impact = Robolectric.buildActivity(PostPurchaseImpactActivity::class.java, impactIntent).setup().get()
        // Advances two seconds of scheduled main-thread time before the bag count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("1", impact.binding.tvMagicBagNumber.text)
        // Declining the impact prompt still records that it was answered, and goes on to the
        // receipt for the same order.
        impact.binding.btnNegative.performClick()
        assertTrue(AppPreferences.getImpact().hasClickedOnImpactPrompt)
        assertEquals(paid.getStringExtra("RECEIPT_ID"), shadowOf(impact).nextStartedActivity.getStringExtra("ORDERID"))

        // A second purchase, with the opt-ins and the impact prompt already answered, goes
        // straight to the receipt.
        assertEquals(listOf("RECEIPT"), buyWithVoucher().getStringArrayListExtra("DESTINATIONS"))
    }

    @Test
    fun declinedOptInsAreSentAndASkippedPhoneExplanationOpensNoPrompt() {
        val email = Robolectric.buildActivity(EmailExplanationActivity::class.java,
            orderIntent(EmailExplanationActivity::class.java, "PHONE_EXPLANATION", "PHONE_PROMPT", "RECEIPT")).setup().get()
        // A decline is sent too, so the backend holds false rather than no answer.
        email.binding.negativeButton.performClick()
        idleUntil { email.isFinishing }
        assertEquals(false, backend.users["anna@example.com"]!!.wantsOrderEmails)

        val phone = next(email, PhoneExplanationActivity::class.java)
        // After a declined explanation, the listed prompt step is skipped: the receipt opens for
        // this order and nothing else is started.
        phone.binding.negativeButton.performClick()
        assertEquals(orderId, shadowOf(phone).nextStartedActivity.getStringExtra("ORDERID"))
        assertEquals(null, shadowOf(phone).nextStartedActivity)
        // Answered once, neither is asked again.
        assertEquals(listOf("IMPACT", "RECEIPT"), buyWithVoucher().getStringArrayListExtra("DESTINATIONS"))
    }

    @Test
    fun aDonationEndsOnTheDonationSuccessScreenNamingTheStore() {
        // The screen is built with only RECEIPT as destination, so continue must open the receipt.
        val screen = Robolectric.buildActivity(DonationSuccessActivity::class.java, orderIntent(DonationSuccessActivity::class.java, "RECEIPT")).setup().get()
        assertEquals("Thank you for donating to Nordic Bakery!", screen.findViewById<TextView>(R.id.tvTitle).text.toString())

        screen.findViewById<Button>(R.id.btnContinue).performClick()
        val receipt = shadowOf(screen).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, receipt.component!!.className)
        assertEquals(orderId, receipt.getStringExtra("ORDERID"))
    }
}
