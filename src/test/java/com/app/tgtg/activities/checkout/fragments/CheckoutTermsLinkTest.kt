/*
 * Signs in on a local backend and opens the item screen for item 2001 with the checkout sheet over
 * it. It checks that the terms text carries exactly one link, to the configured terms URL, and
 * that the link opens that URL in the web view screen.
 */
package com.app.tgtg.activities.checkout.fragments

import android.content.Intent
import android.text.Spanned
import app.database.RepositoryProvider
import app.prefs.AppPreferences
import com.app.tgtg.LocalBackend
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.signIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutTermsLinkTest {
    @get:Rule
    val local = LocalBackend()

    @Test
    fun theCheckoutsTermsLinkOpensTheTermsInTheWebView() {
        local.backend.signIn("anna@example.com")
        AppPreferences.setLatLng(51.537, -0.14)
        val intent = Intent(RuntimeEnvironment.getApplication(), ItemViewActivity::class.java).putExtra("item_id", "2001")
        val screen = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup().get()
        // The sheet is built from the loaded item, so the test waits for the view model to hold
        // one.
        idleUntil { screen.viewModel.item.value != null }
        val sheet = EmbeddedCheckoutFragment.newInstance(screen.viewModel.item.value, "discover", "adyencheckout://test")
        sheet.show(screen.supportFragmentManager, "CHECKOUT")
        // An enabled Buy button is taken as the sheet being ready.
        idleUntil { sheet.binding?.btnBuy?.isEnabled == true }

        val terms = sheet.binding!!.tvTerms
        // Collects every LinkHandler span over the whole text; a link of another span type would
        // not be listed.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, EmbeddedCheckoutFragment.LinkHandler::class.java) }
        assertEquals(listOf(RepositoryProvider.instance.config().termsUrl), links.map { it.url })

        // Calls the span's click handler directly in place of a touch on the text.
        links.single().onClick(terms)
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(RepositoryProvider.instance.config().termsUrl, web.getStringExtra(WebViewActivity.EXTRA_URL))
    }
}
