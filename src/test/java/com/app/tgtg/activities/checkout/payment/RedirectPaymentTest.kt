/*
 * Runs a redirect payment end to end under Robolectric with a local backend. The item screen
 * reserves an order and the redirect method is picked, so the app starts an ACTION_VIEW for the
 * payment page. visit then plays the browser: it reads that page's Location header and turns it
 * into the return Intent. That Intent goes either to the live activity through newIntent, or to a
 * newly built ItemViewActivity after the first one is destroyed, which tests resuming from stored
 * data. Assertions read the backend's order state, the resume data in AppPreferences, and the
 * paymentdata table through the app's database.
 */
package com.app.tgtg.activities.checkout.payment

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.prefs.AppPreferences
import app.bootstrap.AppComponent
import com.app.tgtg.LocalBackend
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.signIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A payment whose method goes on at a page outside the app (a redirect), its return, resume and polling. */
@RunWith(RobolectricTestRunner::class)
class RedirectPaymentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    /**
     * Reassigned when a test rebuilds the activity. screen is a getter, so it always reads the
     * current controller's activity.
     */
    private lateinit var controller: ActivityController<ItemViewActivity>
    private val screen get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(51.537, -0.14)
        freshWorkManager()
    }

    /** From the item screen's Buy: the checkout sheet's other payment reserves, then the redirect method is picked. */
    private fun pickRedirectMethod(noAppOpensPages: Boolean = false, bags: Int = 1) {
        // Each call adds the method to the backend's extra methods, so the sheet offers the
        // TRUSTLY row that the picker below matches.
        backend.moreMethods += PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.TRUSTLY, adyenPayload = "{\"type\":\"trustly\"}")
        controller = openItemScreen()
        // The last lambda runs before the pick. With noAppOpensPages true, Robolectric is set to
        // check activities, so an ACTION_VIEW that no activity resolves fails to start.
        screen.pickOtherPayment({ it.paymentType == PaymentType.TRUSTLY }, bags) { shadowOf(app).checkActivities(noAppOpensPages) }
    }

    /** The redirect method is paid with for [bags]; returns the URL of the page the app left for. */
    private fun payByRedirect(bags: Int = 1): String {
        pickRedirectMethod(bags = bags)
        // Reading nextStartedActivity removes the Intent, so later peeks only see activities
        // started after the redirect.
        idleUntil { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        return shadowOf(screen).nextStartedActivity.dataString!!
    }

    /** What the browser does at the page: the shopper answers, and the page goes back to the app's return URL. */
    private fun visit(page: String): Intent {
        // Redirects are not followed, so the page's own response is read. Its Location header, the
        // app's return URL, becomes the Intent's data. A missing header throws at the !!.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val location = client.newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        return Intent(Intent.ACTION_VIEW, Uri.parse(location))
    }

    private fun paymentSheet() = screen.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?

    private fun orderId() = ViewModelProvider(screen)[EmbeddedCheckoutViewModel::class.java].getOrderId()!!

    private fun orderState() = backend.orderState(orderId())

    /** The paymentdata row of the payment, as the app's database holds it. */
    private fun storedState(paymentId: String) = ((app as MainApplication).generatedComponent() as AppComponent).localDatabaseProvider.get()
        .openHelper.readableDatabase.query("SELECT state FROM paymentdata WHERE paymentId = ?", arrayOf<Any?>(paymentId))
        .use { if (it.moveToFirst()) it.getString(0) else null }

    private fun paidScreenOpened() = shadowOf(screen).peekNextStartedActivity()?.component?.className == PurchaseSuccessActivity::class.java.name

    @Test
    fun aRedirectIsStoredLeavesTheAppAndItsReturnToTheItemScreenPaysTheOrder() {
        backend.redirectsPay = true
        val page = payByRedirect()

        // The page URL ends with the payment id, which keys both the database row and the stored
        // resume data.
        val paymentId = Uri.parse(page).lastPathSegment!!
        // Waiting for the stored redirect state makes sure the resume data has been written before
        // it is read below.
        idleUntil { storedState(paymentId)?.contains("PaymentState.Adyen.Redirect") == true }
        val stored = AppPreferences.getResumePaymentData()
        assertEquals(paymentId, stored.paymentId)
        assertEquals("2001", stored.itemId)
        assertEquals(PaymentType.TRUSTLY, stored.selectedPaymentMethod.paymentType)
        assertEquals(OrderInfoState.RESERVED, orderState())

        // newIntent hands the return to the still-living activity, which is the path without a
        // rebuild.
        controller.newIntent(visit(page))

        idleUntil { paidScreenOpened() }
        assertEquals(OrderInfoState.PAID, orderState())
        // After a paid return, the stored resume data is cleared and reads back with an empty
        // payment id.
        assertEquals("", AppPreferences.getResumePaymentData().paymentId)
    }

    @Test
    fun aDeclinedRedirectEndsInTheFailedPathAndTheOrderIsAborted() {
        // redirectsPay is left false here, and the return is expected to abort the order, show the
        // failure toast and bring the checkout sheet back.
        val page = payByRedirect()
        val orderId = orderId()

        controller.newIntent(visit(page))

        idleUntil { backend.orderState(orderId) == OrderInfoState.USER_ABORTED }
        assertEquals(app.getString(R.string.payment_error_payment_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.supportFragmentManager.findFragmentByTag("CHECKOUT")!!.isAdded)
    }

    @Test
    fun aPageNoAppCanOpenFailsThePayment() {
        // Nothing can open the page, so the failure comes from the start itself. The test then
        // waits for the toast and for the sheet swap as two separate conditions.
        pickRedirectMethod(noAppOpensPages = true)

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.payment_error_payment_failed) }
        idleUntil { paymentSheet() == null && screen.supportFragmentManager.findFragmentByTag("CHECKOUT")?.isAdded == true }
    }

    @Test
    fun anInterruptedPaymentIsResumedWhenItsReturnOpensTheItemScreenAgain() {
        backend.redirectsPay = true
        // Two bags, so the success screen's impact count can be checked after the resume.
        val page = payByRedirect(bags = 2)
        val orderId = orderId()
        // The app is gone while the shopper is at the page.
        controller.pause().stop().destroy()

        // The new activity receives only the return URL. The test expects it to recover the item
        // id and the order id that were stored before the first activity was destroyed.
        controller = Robolectric.buildActivity(ItemViewActivity::class.java, visit(page)).setup()

        idleUntil { paidScreenOpened() }
        assertEquals("2001", screen.viewModel.savedStateHandle.get<String>("item_id"))
        val paid = shadowOf(screen).nextStartedActivity
        assertEquals(orderId, paid.getStringExtra("RECEIPT_ID"))
        assertEquals(OrderInfoState.PAID, backend.orderState(orderId))
        // The success screen of the resumed order: its store, and its bags counted.
        assertEquals(backend.items.getValue("2001").store.storeName, paid.getStringExtra("STORE_NAME"))
        // The success activity is set up so its effect on the stored impact can be read: both bags
        // are counted.
        Robolectric.buildActivity(PurchaseSuccessActivity::class.java, paid).setup()
        assertEquals(2, AppPreferences.getImpact().magicBagCount)
    }

    @Test
    fun aResumedPaymentDeclinedAtItsPageEndsInTheFailedPathAndTheOrderIsAborted() {
        val page = payByRedirect()
        val orderId = orderId()
        controller.pause().stop().destroy()

        controller = Robolectric.buildActivity(ItemViewActivity::class.java, visit(page)).setup()

        idleUntil { backend.orderState(orderId) == OrderInfoState.USER_ABORTED }
        assertEquals(app.getString(R.string.payment_error_payment_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPaymentResumedWhileTheBackendIsDownEndsInTheFailedPath() {
        backend.redirectsPay = true
        val page = payByRedirect()
        controller.pause().stop().destroy()
        val back = visit(page)

        // The item screen has its item when the backend goes down, before the resumed order is read.
        controller = Robolectric.buildActivity(ItemViewActivity::class.java, back).create()
        // The lifecycle is split on purpose. The item loads after create, the backend goes down,
        // and only then do start and resume run, so the read of the resumed order is what fails.
        idleUntil { screen.viewModel.item.value != null }
        backend.down = true
        controller.start().postCreate(null).resume().visible()

        idleUntil { screen.supportFragmentManager.findFragmentByTag("CHECKOUT")?.isAdded == true }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.payment_error_payment_failed)))
        assertTrue(!paidScreenOpened())
    }

    @Test
    fun aReturnAfterTwelveMinutesIsNotSent() {
        backend.redirectsPay = true
        val page = payByRedirect()
        val userId = backend.userId("anna@example.com")
        // The resume start time is stored per user under this key. It is written 13 minutes back
        // with commit, which writes at once, before the return arrives.
        AppPreferences.settingsPrefs.edit().putLong(userId + "_resumePaymentDataInitTime",
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(13)).commit()
        controller.pause().stop().destroy()

        controller = Robolectric.buildActivity(ItemViewActivity::class.java, visit(page)).setup()

        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.generic_err_undefined_error) }
        // The sheet is still shown, but its view model never received a payment id, and no success
        // screen opens.
        assertNull(paymentSheet()!!.viewModel.getPaymentId())
        assertTrue(!paidScreenOpened())
    }

    @Test
    fun aPaymentLeftAtItsPageIsPolledUntilItSettlesAndItsOutcomeStored() {
        backend.redirectsPay = true
        val paymentId = Uri.parse(payByRedirect()).lastPathSegment!!

        // The shopper pays at the page but never comes back to the app.
        visit("${backend.url()}checkout/redirect/$paymentId")

        // Only the backend's page is visited and no return Intent reaches the app, so a stored
        // success state here has to come from the app's polling.
        idleUntil { storedState(paymentId)?.contains("PaymentState.Success") == true }
    }
}
