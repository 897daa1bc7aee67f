/*
 * Lets a store owner ask to join by writing about their store. Send ignores blank text and
 * disables itself. It then sends a business support ticket with reason JOIN through
 * ContactUsModel. On success it shows a toast, sets RESULT_OK and closes. On failure it re-enables
 * the button and shows the error, and Close just finishes.
 */
package com.app.tgtg.activities.storesignup

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.ActivityHost
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsModel
import com.app.tgtg.model.remote.support.BusinessSupportReason
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import kotlinx.coroutines.launch

/**
 * A store owner asks to join: what they write about their store goes to support as a business
 * ticket for joining, and the screen closes with RESULT_OK once it is sent.
 */
class StoreSignupActivity : ActivityHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_signup_view)
        val message = findViewById<EditText>(R.id.etStoreMessage)!!
        // Closing this way sets no result, so the caller gets Android's default RESULT_CANCELED.
        findViewById<Button>(R.id.btnClose)!!.setOnClickListener { finish() }
        findViewById<Button>(R.id.btnSend)!!.setOnClickListener { button ->
            if (message.text.isBlank()) return@setOnClickListener
            // Disabling the button before the request keeps repeated taps from sending more than
            // one ticket while it runs.
            button.isEnabled = false
            lifecycleScope.launch {
                try {
                    ContactUsModel(this@StoreSignupActivity).sendBusinessSupportTicket(
                        BusinessSupportRequest(reason = BusinessSupportReason.JOIN, message = message.text.toString())
                    )
                    Toast.makeText(this@StoreSignupActivity, R.string.store_signup_sent, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                } catch (e: Exception) {
                    // The button is enabled again only on failure, so the user can retry.
                    button.isEnabled = true
                    DeviceInfo.showError(this@StoreSignupActivity, e)
                }
            }
        }
    }
}
