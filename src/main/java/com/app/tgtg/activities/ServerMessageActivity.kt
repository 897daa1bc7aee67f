package com.app.tgtg.activities

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.app.tgtg.R

/**
 * Shows the server's message page (MESSAGE_URL). With BLOCK_APP set the message blocks the app:
 * back does not return to it.
 */
class ServerMessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.server_message_view)
        findViewById<WebView>(R.id.messageWebView)!!.loadUrl(intent.getStringExtra("MESSAGE_URL")!!)
    }

    override fun onBackPressed() {
        if (!intent.getBooleanExtra("BLOCK_APP", false)) {
            super.onBackPressed()
        }
    }
}
