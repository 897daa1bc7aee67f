/*
 * Tests the More tab of MainActivity. Each test signs in before it runs. startOnMore starts the
 * app through the Launcher's intent, waits for the start-up coroutines to end and opens the tab.
 * The tests tap menu entries and check the screens started, the backend records the local backend
 * rule keeps, or the views of the tab. The tab's binding must be read while its view exists,
 * because one test switches tabs and then checks that the tab's padding no longer changes.
 */
package app.menu

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.api.ServerHolder
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.customview.ImpactComingSoonBottomSheet
import app.database.RepositoryProvider
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.customview.WebView
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.signIn
import kotlinx.coroutines.job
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class MoreStuffFragmentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    /**
     * Every test starts signed in, so the backend knows the user whose data the tab shows.
     */
    @Before
    fun signIn() = backend.signIn("anna@example.com")

    /** Starts the app as the launcher does, lets its start-up refresh finish and opens the More tab. */
    private fun startOnMore(): MoreStuffFragment {
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Waits until no child coroutine of the activity's lifecycle scope is still running. This
        // covers the start-up refresh that fetches the count shown on the tab.
        idleUntil { main.lifecycleScope.coroutineContext.job.children.none() }
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.content_frame) as MoreStuffFragment
    }

    @Test
    fun theMoreTabShowsTheMenuAndTheBagsSavedThatTheBackendCountsAtTheAppsStart() {
        // Two bags saved since the sign-in, while the app was away.
        runBlocking { repeat(2) { ServerHolder(true, true).apiService.createOrder("1001", CreateOrderRequest(1)) } }

        val binding = startOnMore().binding

        assertEquals("2", binding.tvMagicBagNumber.text.toString())
        listOf(binding.miProfile, binding.miReceipts, binding.miBlog, binding.miSeeImpact, binding.storeSignUp)
            .forEach { assertEquals(View.VISIBLE, it.visibility) }
        // The switch-mode entry stays hidden, while the other entries are visible.
        assertEquals(View.GONE, binding.miSwitchMode.visibility)
        assertEquals("More", binding.tvTitle.text.toString())
    }

    @Test
    fun blogOpensTheWebViewOnTheSettingsBlogUrlWhenOnlineAndTellsWhenOffline() {
        val fragment = startOnMore()

        fragment.binding.miBlog.performClick()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        val web = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        // The web view loads the backend's base URL followed by "blog".
        assertEquals(backend.url() + "blog", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Blog", web.binding.tvTitle.text.toString())

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, the tap starts nothing and shows a toast saying the app cannot
        // reach the internet.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        fragment.binding.miBlog.performClick()
        assertEquals(null, shadowOf(fragment.requireActivity()).nextStartedActivity)
        assertEquals(fragment.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theImpactSheetSendsTheThumbToTheBackendAndClosesAndTheEntryGoes() {
        val fragment = startOnMore()
        val userId = RepositoryProvider.instance.currentUserId()!!

        fragment.binding.miSeeImpact.performClick()
        // The latest dialog shown is the impact bottom sheet. Tapping thumbs down sends the
        // answer.
        val sheet = ShadowDialog.getLatestDialog() as ImpactComingSoonBottomSheet
        sheet.binding.llThumbsDown.performClick()

        // The backend records that the user answered the impact prompt. Then the sheet closes and
        // the entry is hidden.
        idleUntil { backend.impacts[userId]?.hasClickedOnImpactPrompt == true }
        idleUntil { !sheet.isShowing }
        assertEquals(View.GONE, fragment.binding.miSeeImpact.visibility)
    }

    @Test
    fun contactUsSendsTheStoreOwnersMessageToSupportAsAJoinTicket() {
        val fragment = startOnMore()

        fragment.binding.storeSignupButton.performClick()
        // The store signup screen is started for a result, with request code 710.
        val next = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(710, next.requestCode)
        val signup = Robolectric.buildActivity(StoreSignupActivity::class.java, next.intent).setup().get()
        signup.findViewById<EditText>(R.id.etStoreMessage)!!.setText("Nordic Bakery, Vesterbro")
        signup.findViewById<View>(R.id.btnSend)!!.performClick()

        // Sending finishes the signup screen with RESULT_OK.
        idleUntil { signup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signup).resultCode)
        // single throws unless exactly one ticket reached the backend.
        val ticket = backend.supportTickets.single()
        // The ticket's fields are JSON values, so their string form keeps the quotes, for example
        // "\"JOIN\"".
        assertEquals("\"JOIN\"", ticket["reason"].toString())
        assertEquals("\"Nordic Bakery, Vesterbro\"", ticket["message"].toString())
    }

    @Test
    fun theMoreTabPadsItselfClearOfTheSystemBarsOnlyWhileItsViewLasts() {
        val fragment = startOnMore()
        val main = fragment.requireActivity()
        // Dispatches insets with only a top system bar of the given height to the window's decor
        // view.
        fun insets(top: Int) = ViewCompat.dispatchApplyWindowInsets(main.window.decorView,
            WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build())
        insets(50)
        assertEquals(50, fragment.binding.container.paddingTop)

        main.findViewById<View>(R.id.navigation_discover)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After switching to Discover, new insets of 80 leave the padding at 50. The tab stops
        // padding itself once its view is gone.
        insets(80)
        assertEquals(50, fragment.binding.container.paddingTop)
    }

    @Test
    fun helpOpensTheGeneralHelpDeskWithItsQuestions() {
        val fragment = startOnMore()

        fragment.binding.helpDesk.performClick()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        val help = Robolectric.buildActivity(ChooseQuestionActivity::class.java, next).setup().get()

        assertEquals("Help", help.findViewById<TextView>(R.id.listTitle).text.toString())
        val list = help.findViewById<LinearLayout>(R.id.list)
        // The help desk lists its questions as TextViews, in the order "Payment" then "Other".
        assertEquals(listOf("Payment", "Other"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
