/*
 * Robolectric tests for the store-owner web page on the main screen. Each test signs in a business
 * user against the backend that the LocalBackend rule starts, then starts MainActivity with the
 * intent the launcher activity forwards. Each test then drives the UI by clicking views and idling
 * the main looper. The tests check the store URL loaded into the WebView and switching between the
 * store page and the customer tabs through the More tab. They also check the reload on resume once
 * the page is older than ten minutes, and a download that waits for the storage permission.
 */
package app.menu

import android.Manifest
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.database.RepositoryProvider
import com.app.tgtg.Launcher
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyStoreWebFragmentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend

    /** Signs in as a store owner and starts the app as the launcher does. */
    private fun start(): ActivityController<MainActivity> {
        // Registering the address as a business user before signing in is what makes the first
        // screen a MyStoreWebFragment instead of Discover, as the tests below expect.
        backend.businessUsers += "owner@example.com"
        backend.signIn("owner@example.com")
        // MainActivity is built from the intent the launcher activity started, so it sees whatever
        // that activity put in it.
        val next = shadowOf(Launcher.launch()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /**
     * Callers cast this to the screen they expect, so landing on the wrong screen fails with a
     * ClassCastException.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        // Idling lets the fragment transactions and navigation that the click posted finish before
        // the next assertion reads shown().
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchModeTakesAStoreOwnerFromTheStorePageToTheCustomerTabsAndBack() {
        val main = start().get()
        // The store page is the server URL plus mystore/ plus the signed-in user's id.
        val storeUrl = backend.url() + "mystore/" + RepositoryProvider.instance.currentUserId()
        val store = main.shown() as MyStoreWebFragment
        assertEquals(storeUrl, shadowOf(store.binding.webView).lastLoadedUrl)

        main.tap(R.id.navigation_more)
        val more = main.shown() as MoreStuffFragment
        assertEquals(View.VISIBLE, more.binding.miSwitchMode.visibility)
        main.tap(R.id.miSwitchMode)
        assertTrue(main.shown() is DiscoverFragment)

        main.tap(R.id.navigation_more)
        // Once in customer mode, the same menu item offers the way back, so its title must read
        // the business-mode string.
        assertEquals(main.getString(R.string.more_stuff_menu_item_business_mode), (main.shown() as MoreStuffFragment).binding.miSwitchMode
            .findViewById<android.widget.TextView>(R.id.menuItemTitle)!!.text.toString())
        main.tap(R.id.miSwitchMode)
        assertEquals(storeUrl, shadowOf((main.shown() as MyStoreWebFragment).binding.webView).lastLoadedUrl)
    }

    @Test
    fun theStorePageReloadsOnResumeOnlyAfterTenMinutes() {
        val controller = start()
        val store = controller.get().shown() as MyStoreWebFragment
        // Rather than advancing a clock, the test moves the stored load time back: nine minutes is
        // under the reload threshold, eleven is over it.
        val loaded = store.lastLoadTime

        // The page was loaded nine minutes ago, then eleven.
        store.lastLoadTime = loaded - Duration.ofMinutes(9).toMillis()
        controller.pause().resume()
        assertEquals(0, shadowOf(store.binding.webView).reloadInvocations)
        store.lastLoadTime = loaded - Duration.ofMinutes(11).toMillis()
        controller.pause().resume()
        assertEquals(1, shadowOf(store.binding.webView).reloadInvocations)
        // The reload stamps a new load time, so it is no earlier than the original one.
        assertTrue(store.lastLoadTime >= loaded)
    }

    @Test
    fun aDownloadAsksForTheStoragePermissionAndStartsOnceTheFragmentHearsItGranted() {
        val main = start().get()
        val store = main.shown() as MyStoreWebFragment
        val file = backend.url() + "mystore/menu.pdf"

        // The WebView's download listener is fired directly, as a tap on a PDF link would fire it;
        // the fragment must ask for storage before downloading.
        shadowOf(store.binding.webView).downloadListener.onDownloadStart(file, "", "attachment; filename=menu.pdf", "application/pdf", 0)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Granting in the shadow application and then delivering the result to the activity
        // mirrors the system; the fragment must then enqueue exactly one download of the file URL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(file, shadowOf(downloads.getRequest(0)).uri.toString())
        // The URL held while waiting for the permission is emptied once the download is enqueued.
        assertEquals("", store.pendingUrl)
    }
}
