/*
 * Reads the category from the CATEGORY extra and lists its texts as plain text views, one per
 * line, under a toolbar titled with the category's header.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.main.HiltBaseActivity
import bindings.ToolbarBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.model.TrackingConsentCategory

/** A tracking consent category ("CATEGORY"): what it covers, each description with its bullets. */
class TrackingConsentDetailActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tracking_consent_detail_view)
        val category = intent.getSerializableExtra("CATEGORY") as TrackingConsentCategory
        val toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar)!!)
        toolbar.title.setText(category.header)
        toolbar.buttonBack.setOnClickListener { finish() }

        val list = findViewById<LinearLayout>(R.id.llDescriptions)!!
        // The detail description comes first, then each description's text followed by its
        // bullets. For example, two descriptions with two bullets and one bullet give 1 + 3 + 2 =
        // 6 lines.
        val lines = listOf(getString(category.detailDescription)) +
            category.descriptions.flatMap { d -> listOf(getString(d.description)) + d.bullets.map { "• " + getString(it) } }
        // Each line gets 8 px above and below; setPadding takes pixels, not dp.
        lines.forEach { line -> list.addView(TextView(this).apply { text = line; setPadding(0, 8, 0, 8) }) }
    }
}
