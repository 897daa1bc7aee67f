/*
 * Exercises the checkout sheet shown over an item screen against a local backend provided by a
 * JUnit rule, with a signed-in user and a set location before each test. Each test opens a fresh
 * item screen and sheet through a helper that waits for the item and an enabled Buy button. The
 * test then moves past the alerts step into the checkout step and drives quantity, payment choice,
 * reservation and failures. Stock is read back from the backend's item 2001 to show whether a bag
 * was reserved or released.
 */
package com.app.tgtg.activities.checkout.fragments

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.customview.ReservationAlertView
import app.prefs.AppPreferences
import app.checkout.callbacks.EmbeddedPaymentFragment
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.payment.openItemScreen
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class EmbeddedCheckoutFragmentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    /**
     * Reassigned by every sheet() call, so paymentSheet() looks at the newest screen.
     */
    private lateinit var screen: ItemViewActivity

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(51.537, -0.14)
    }

    @After
    fun noGooglePay() {
        // One test turns Google Pay on; resetting it keeps the plain Buy button for the others.
        GooglePayComponent.PROVIDER.available = false
    }

    /** The item screen with the item loaded from the backend, and its checkout sheet shown over it. */
    private fun sheet(itemId: String = "2001", show: (ItemViewActivity) -> EmbeddedCheckoutFragment = {
        EmbeddedCheckoutFragment.newInstance(it.viewModel.item.value, "discover", RETURN_URL)
    }): EmbeddedCheckoutFragment {
        // Opens a new item screen on each call, so a second sheet() in one test sees backend
        // changes made after the first.
        screen = openItemScreen(itemId).get()
        idleUntil { screen.viewModel.item.value != null }
        // The show lambda lets a test build the sheet itself; by default it gets the loaded item,
        // the discover origin and RETURN_URL.
        val sheet = show(screen)
        sheet.show(screen.supportFragmentManager, "CHECKOUT")
        idleUntil { sheet.binding?.btnBuy?.isEnabled == true }
        return sheet
    }

    private fun EmbeddedCheckoutFragment.toCheckoutStep() {
        // Accepting the alerts moves the sheet from step 0 to step 1, whose layout must also be
        // visible.
        binding!!.btnAllergensPositive.performClick()
        idleUntil { currentStep == 1 && binding!!.llCheckout.visibility == View.VISIBLE }
    }

    /**
     * Reads each price row's label and amount from the list adapter, in adapter order.
     */
    private fun EmbeddedCheckoutFragment.priceLines() = (0 until binding!!.priceParts.adapter.count)
        .map { binding!!.priceParts.adapter.getItem(it) as EmbeddedCheckoutFragment.PriceLine }
        .map { it.label to it.amount }

    private fun stock() = backend.items.getValue("2001").itemsAvailable

    private fun paymentSheet() = screen.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")

    private fun latestPopupTitle() =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    @Test
    fun theSheetOpensOnTheItemsAlertsThenTheCheckoutStep() {
        val sheet = sheet()

        assertEquals(0, sheet.currentStep)
        val alerts = (0 until sheet.binding!!.llAllergensList.childCount).map { (sheet.binding!!.llAllergensList.getChildAt(it) as ReservationAlertView).title }
        assertEquals(listOf("Allergens", "Bring your own packaging"), alerts)

        sheet.toCheckoutStep()
        assertEquals("Corner Cafe - Camden", sheet.binding!!.tvStoreName.text.toString())
        assertEquals("Sandwiches and cakes", sheet.binding!!.tvItemName.text.toString())
    }

    @Test
    fun quantityStopsAtTheCustomerLimitAndTheStockAndTheTotalIsTheBackendsCalculation() {
        val sheet = sheet()
        sheet.toCheckoutStep()
        // The lines are shown as the backend computed them: one bag is 2.91 + 0.59 = 3.50, though
        // 20% of 2.91 rounds to 0.58.
        assertEquals(listOf("Subtotal" to "£2.91", "VAT 20%" to "£0.59", "Total" to "£3.50"), sheet.priceLines())

        // Starting from one bag, three taps would reach four, but the count stops at the limit of
        // three; three bags total 3 × 3.50 = 10.50.
        repeat(3) { sheet.binding!!.ivIncreaseQuantity.performClick() }
        assertEquals("3", sheet.binding!!.tvSelectedQuantity.text.toString())
        assertEquals(listOf("Subtotal" to "£8.75", "VAT 20%" to "£1.75", "Total" to "£10.50"), sheet.priceLines())
        assertEquals("You can buy at most 3 per customer", sheet.binding!!.tvMaxAmountPerCustomer.text.toString())
        assertEquals(View.VISIBLE, sheet.binding!!.tvMaxAmountPerCustomer.visibility)
        sheet.binding!!.ivDecreaseQuantity.performClick()
        assertEquals("2", sheet.binding!!.tvSelectedQuantity.text.toString())

        // Two left, fewer than the limit: the stock stops the count.
        backend.items["2001"] = backend.items.getValue("2001").copy(itemsAvailable = 2)
        // The lowered stock reaches the app through a newly opened screen and sheet.
        val scarce = sheet()
        scarce.toCheckoutStep()
        repeat(3) { scarce.binding!!.ivIncreaseQuantity.performClick() }
        assertEquals("2", scarce.binding!!.tvSelectedQuantity.text.toString())
        // At the stock limit the increase button stops taking clicks.
        assertTrue(!scarce.binding!!.ivIncreaseQuantity.isClickable)
    }

    @Test
    fun theDefaultPaymentMethodIsASavedCardElseGooglePayElseTheBuyButton() {
        // With no saved card and Google Pay unavailable, the sheet falls back to the plain Buy
        // label.
        assertEquals("Buy", sheet().binding!!.btnBuy.text.toString())

        GooglePayComponent.PROVIDER.available = true
        val googlePay = sheet().binding!!
        assertEquals(View.VISIBLE, googlePay.btnGooglePayBlack.root.visibility)
        assertEquals(View.GONE, googlePay.btnBuy.visibility)

        // A saved card wins over Google Pay, which is still available here, and the button shows
        // the 4242 from SAVED_CARD.
        backend.savedPaymentMethods[backend.userId("anna@example.com")!!] = mutableListOf(SAVED_CARD)
        val saved = sheet()
        assertEquals("Pay with 4242", saved.binding!!.btnBuy.text.toString())
        assertEquals(SAVED_CARD, saved.viewModel.defaultPaymentMethod)
    }

    @Test
    fun reservingCreatesTheOrderAndMovesOnToPaymentOnceReservedOrShowsSoldOut() {
        backend.savedPaymentMethods[backend.userId("anna@example.com")!!] = mutableListOf(SAVED_CARD)
        val sheet = sheet()
        sheet.toCheckoutStep()
        sheet.binding!!.btnBuy.performClick()

        idleUntil { paymentSheet() != null }
        // Reserving one bag takes stock from 4 to 3, and the payment sheet receives the chosen
        // card and the item id as arguments.
        assertEquals(3, stock())
        assertEquals(SAVED_CARD, paymentSheet()!!.requireArguments().getParcelable<PaymentMethods>("selectedPaymentMethod"))
        assertEquals("2001", paymentSheet()!!.requireArguments().getString("itemId"))
        // The checkout sheet is gone, or on its way out, once payment takes over.
        assertTrue(sheet.isRemoving || !sheet.isAdded)

        // Someone else buys the rest before the next reservation.
        val late = sheet()
        late.toCheckoutStep()
        // Stock is cleared after the sheet has loaded, so only the reservation finds the item sold
        // out; the error shows inside the sheet, which stays on step 1.
        backend.items["2001"] = backend.items.getValue("2001").copy(itemsAvailable = 0)
        late.binding!!.btnBuy.performClick()
        idleUntil { late.childFragmentManager.findFragmentByTag("error_view") != null }
        assertEquals(1, late.currentStep)
    }

    @Test
    fun otherPaymentReservesAndListsTheOptionsAndAbortingCancelsTheOrder() {
        val sheet = sheet()
        sheet.toCheckoutStep()
        sheet.binding!!.btnPaymentOther.performClick()
        // Other payment reserves first and then lists the methods at step 2, so stock already
        // shows the bag taken.
        idleUntil { sheet.currentStep == 2 }
        assertEquals(3, stock())
        assertEquals(2, sheet.adapter!!.itemCount)

        // Back from the options aborts the reserved order: its bag goes back on sale.
        sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The release happens asynchronously, so the wait covers both the stock returning to 4 and
        // the sheet back at step 1.
        idleUntil { stock() == 4 && sheet.currentStep == 1 }
    }

    @Test
    fun aBackendErrorShowsTheErrorAndReturnsToTheCheckoutStep() {
        val sheet = sheet()
        sheet.toCheckoutStep()
        // With the backend down before Buy, the generic error toast appears and the sheet returns
        // to an enabled checkout step. Stock stays at 4 because nothing was reserved.
        backend.down = true
        sheet.binding!!.btnBuy.performClick()

        idleUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong. Please try again." }
        idleUntil { sheet.currentStep == 1 && sheet.binding!!.btnBuy.isEnabled }
        assertEquals(4, stock())
        assertNotNull(sheet.binding)
    }

    private companion object {
        const val RETURN_URL = "adyencheckout://com.app.tgtg.itemview"
        /**
         * A saved, active Adyen card; the tests compare it by equality with what the app passes
         * on.
         */
        val SAVED_CARD = PaymentMethods("ADYEN", "adyenSavedPaymentMethod", PaymentType.CREDITCARD, "card-1", CardStatus.ACTIVE, "4242")
    }
}
