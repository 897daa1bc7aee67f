/*
 * Robolectric tests for WebViewActivity, opened as other screens open it, through
 * WebViews.openInWebView from a bare activity. One test calls the web view client's
 * shouldOverrideUrlLoading directly to check which links stay in the web view and which go out as
 * view intents. The other drives the chrome client's file chooser and feeds a chosen file back
 * through the activity result.
 */
package com.app.tgtg.activities.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import common.WebViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.app.tgtg.R

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val page = "https://www.shopsaver.example/stores"

    /** Opens the page in the web view screen as the app's screens do. */
    private fun open(): ActivityController<WebViewActivity> {
        // A plain Activity serves only as the starting point; its recorded start supplies the
        // intent.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViews.openInWebView(from, "stores", page, R.string.webview_blog_title)
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(from).nextStartedActivity).setup()
    }

    @Test
    fun partnerLoginLinksAndOtherHostsGoOutAndTheAppsOwnHostStaysInside() {
        val web = open().get()
        val webView = web.binding.webView
        val client = shadowOf(webView).webViewClient
        // The page passed to openInWebView is loaded as soon as the screen opens.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        // The app's own scheme is taken out of the web view and started with that exact URI as
        // data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tgtg://partnerlogin/?token=abc"))
        assertEquals(Uri.parse("tgtg://partnerlogin/?token=abc"), shadowOf(web).nextStartedActivity.data)
        // A subdomain of the page's host returns false, so it stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://help.shopsaver.example/faq"))
        // Any other host is taken over and sent out as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/"))
        val out = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://elsewhere.example/", out.dataString)
        // A host that only contains the site's name in another domain also goes out.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shopsaver.elsewhere.example/"))
        assertEquals("https://shopsaver.elsewhere.example/", shadowOf(web).nextStartedActivity.dataString)
    }

    @Test
    fun aPageAsksForAFileAndGetsTheOneChosen() {
        // Camera and storage permissions are granted up front, so the test covers the path where
        // both are already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val web = open().get()
        val webView = web.binding.webView
        var chosen: Array<Uri>? = null

        // The params ask for a single image file without capture, the smallest request a page
        // could make.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // True means the screen keeps the callback and will answer it later.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { chosen = it }, params))
        val chooser = shadowOf(web).nextStartedActivityForResult
        // The request is wrapped in a chooser rather than started as the page's own intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/1")))

        // The callback gets exactly the URI that the chooser returned.
        assertEquals(listOf(Uri.parse("content://photos/1")), chosen?.toList())
    }
}
