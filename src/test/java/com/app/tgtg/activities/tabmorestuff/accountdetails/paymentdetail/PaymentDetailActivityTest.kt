/*
 * Robolectric tests of the payment details screen reached from the More tab, with saved cards and
 * vouchers set on the LocalBackend rule's backend. The open helper seeds both for the signed-in
 * user before launching, so the screen's first load sees them. The card helper builds a saved card
 * whose shown number is the last four characters of its id. The tests check the active, expired
 * and voucher lists, card deletion with the backend up and down, voucher codes added through
 * AddVoucherActivity, and the voucher detail screen. The next helper brings up whatever a screen
 * started.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class PaymentDetailActivityTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private val email = "anna@example.com"

    /**
     * The last four characters of the id become the shown number, so card("card-1111", ACTIVE)
     * appears as •••• 1111.
     */
    private fun card(id: String, status: CardStatus) =
        PaymentMethods("ADYEN", "adyenSavedPaymentMethod", PaymentType.CREDITCARD, id, status, id.takeLast(4))

    /** Signs in with the given cards and vouchers, starts the app and opens the payment details from the More tab. */
    private fun open(cards: List<PaymentMethods> = emptyList(), vouchers: Set<String> = emptySet()): PaymentDetailActivity {
        backend.signIn(email)
        // toMutableList and toMutableSet give the backend its own collections, which it can
        // change, for example on deletion.
        backend.savedPaymentMethods[backend.userId(email)!!] = cards.toMutableList()
        backend.vouchers[backend.userId(email)!!] = vouchers.toMutableSet()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(Launcher.launch()).nextStartedActivity).setup().get()
        // The looper is idled so the More fragment is in place before its payment methods entry is
        // tapped.
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.miPaymentMethods)!!.performClick()
        return Robolectric.buildActivity(PaymentDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Only rows the RecyclerView has laid out are its children, so this reads what is on screen.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun <T : Activity> next(from: Activity, type: Class<T>) =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()

    @Test
    fun theScreenListsSavedAndExpiredCardsAndActiveVouchersOpensAVoucherAndTellsWhenOffline() {
        val screen = open(listOf(card("card-1111", CardStatus.ACTIVE), card("card-2222", CardStatus.EXPIRED)), setOf("WELCOME"))
        // Both lists load asynchronously, so the test waits for them before asserting.
        idleUntil { screen.binding.rvActiveVouchers.childCount == 1 && screen.binding.rvPaymentMethods.childCount == 1 }
        assertEquals(listOf("Credit card •••• 1111"), screen.binding.rvPaymentMethods.texts(R.id.tvPaymentMethod))
        // The expired card goes to its own list, and the expired section is shown.
        assertEquals(listOf("Credit card •••• 2222"), screen.binding.rvExpiredPaymentMethods.texts(R.id.tvPaymentMethod))
        assertEquals(View.VISIBLE, screen.binding.expiredLayout.visibility)
        assertEquals(listOf("WELCOME"), screen.binding.rvActiveVouchers.texts(R.id.tvVoucherName))
        screen.binding.rvActiveVouchers.getChildAt(0).performClick()
        // The detail screen starts a little after the tap, so the test waits for a started intent.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("WELCOME", next(screen, VoucherDetailActivity::class.java).findViewById<TextView>(R.id.tvVoucherCode).text.toString())

        // Set on the application's ConnectivityManager, so a newly built screen starts offline and
        // shows the no-connection toast.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(PaymentDetailActivity::class.java).setup()
        assertEquals(screen.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aConfirmedDeletionRemovesTheCardOnTheBackendAndFromTheListAndAFailedOneKeepsIt() {
        val screen = open(listOf(card("card-1111", CardStatus.ACTIVE), card("card-3333", CardStatus.ACTIVE)))
        idleUntil { screen.binding.rvPaymentMethods.childCount == 2 }
        // Taps delete on the first card, card-1111, and confirms in the popup that follows.
        val delete = {
            screen.binding.rvPaymentMethods.getChildAt(0).findViewById<View>(R.id.btnDeleteCard).performClick()
            shadowOf(screen.application).latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive)!!.performClick()
        }

        // With the backend down, the deletion must fail with the unknown-error toast and both rows
        // must stay.
        backend.down = true
        delete()
        idleUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.payment_methods_toast_unknown_error) }
        assertEquals(2, screen.binding.rvPaymentMethods.childCount)

        backend.down = false
        // The same deletion again, this time with the backend up.
        delete()

        idleUntil { screen.binding.rvPaymentMethods.childCount == 1 }
        // card-1111 is gone from the backend and from the list, leaving card-3333.
        assertEquals(listOf("card-3333"), backend.savedPaymentMethods[backend.userId(email)]!!.map { it.cardIdentifier })
        assertEquals(listOf("Credit card •••• 3333"), screen.binding.rvPaymentMethods.texts(R.id.tvPaymentMethod))
        assertEquals(screen.getString(R.string.payment_method_snack_card_removed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAddedVoucherCodeIsHeldOnTheBackendAndItsDetailShowsItsStoresAndCloses() {
        val store = backend.items.values.first().store
        // SPRING becomes valid for the first item's store, which the detail screen must then list.
        backend.voucherCodes["SPRING"] = setOf(store.store_id!!)
        val screen = open()
        screen.binding.clAddVoucher.performClick()
        val add = next(screen, AddVoucherActivity::class.java)
        val code = add.findViewById<EditText>(R.id.etVoucherCode)

        code.setText("NOSUCHCODE")
        // An unknown code submitted with the IME done action must give the not-valid toast.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil { ShadowToast.getTextOfLatestToast() == add.getString(R.string.add_voucher_error_not_valid) }
        assertNull(backend.vouchers[backend.userId(email)]?.singleOrNull())

        code.setText("SPRING")
        // A key down and key up of Enter also submit the code.
        code.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        code.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idleUntil { shadowOf(add).peekNextStartedActivity() != null }
        // Once added, the code is held on the backend and the detail screen is started.
        assertEquals(setOf("SPRING"), backend.vouchers[backend.userId(email)])
        val detail = next(add, VoucherDetailActivity::class.java)
        // The stores text loads after the screen opens, so the test waits for it.
        idleUntil { detail.findViewById<TextView>(R.id.tvVoucherStores).text.isNotEmpty() }
        assertEquals("SPRING", detail.findViewById<TextView>(R.id.tvVoucherCode).text.toString())
        assertEquals(store.storeName, detail.findViewById<TextView>(R.id.tvVoucherStores).text.toString())

        detail.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(detail.isFinishing)
    }
}
