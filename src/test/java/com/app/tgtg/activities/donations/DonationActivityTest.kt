/*
 * Tests a donation started from Discover. startOnDiscover returns the main activity and its rows,
 * and the DONATION bucket's button starts DonationActivity, which is then built by hand from the
 * started Intent. The checkout sheet under the CHECKOUT tag is awaited until Buy is enabled, three
 * meals are chosen, and Buy is clicked. beforeDonate runs between the choice and the click, so a
 * test can change the backend before payment is sent. Setup gives the user one voucher, which pays
 * the donation.
 */
package com.app.tgtg.activities.donations

import android.view.View
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.rowView
import com.app.tgtg.signIn
import com.app.tgtg.startOnDiscover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DonationActivityTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var screen: DonationActivity

    @Before
    fun signInWithAVoucher() {
        backend.signIn("anna@example.com")
        backend.vouchers[backend.userId("anna@example.com")!!] = mutableSetOf("voucher-1")
    }

    private fun checkoutSheet() = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?

    /** Discover's donation row opens the flow; its sheet, once ready, gives three meals ([beforeDonate] runs first). */
    private fun donateThreeMeals(beforeDonate: () -> Unit = {}) {
        val (main, rows) = startOnDiscover()
        rows.rowView { it is DiscoverBucket && it.bucketType == "DONATION" }.findViewById<View>(R.id.btnDonate).performClick()
        // Robolectric records started activities without launching them, so the Intent is taken
        // from the main activity and built here.
        screen = Robolectric.buildActivity(DonationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // An enabled Buy button is the signal that the sheet is ready to take the choice.
        idleUntil { checkoutSheet()?.binding?.btnBuy?.isEnabled == true }
        assertTrue(checkoutSheet()!!.viewModel.isDonation)
        checkoutSheet()!!.binding!!.donationThree.performClick()
        beforeDonate()
        checkoutSheet()!!.binding!!.btnBuy.performClick()
    }

    @Test
    fun aDonationFromDiscoverIsPaidWithAVoucherAndEndsOnTheDonationSuccessScreen() {
        donateThreeMeals()

        idleUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == DonationSuccessActivity::class.java.name }
        val success = shadowOf(screen).nextStartedActivity
        assertEquals("Vesterbro Soup Kitchen", success.getStringExtra("STORE_NAME"))
        assertEquals(OrderInfoState.PAID, backend.orderState(success.getStringExtra("RECEIPT_ID")!!))
        // Checks the backend's remaining count for item 3001 after three meals were donated.
        assertEquals(97, backend.items.getValue("3001").itemsAvailable)
    }

    @Test
    fun aDeclinedPaymentBringsTheDonationSheetBackAndNoSuccessScreenOpens() {
        // The voucher is gone by the time the payment is sent: the backend declines it.
        donateThreeMeals { backend.vouchers.clear() }
        // The first sheet is kept so that a replacement can be told apart by identity, not just by
        // tag.
        val first = checkoutSheet()

        // The decline is expected to replace the sheet with a new, resumed instance that is still
        // in donation mode, with no activity started.
        idleUntil { checkoutSheet().let { it != null && it !== first && it.isResumed } }
        assertTrue(checkoutSheet()!!.viewModel.isDonation)
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }
}
