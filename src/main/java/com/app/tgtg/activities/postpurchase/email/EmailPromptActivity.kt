/*
 * Prompts the user, after a purchase, to confirm their e-mail address. onCreate fills the title
 * from the stored user and the STORE_NAME extra. The positive button checks the token and then
 * asks the backend to resend the welcome mail for that user. It closes the screen only when that
 * succeeds, and the negative button just closes it.
 */
package com.app.tgtg.activities.postpurchase.email

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.api.ServerHolder
import app.database.RepositoryProvider
import app.util.DeviceInfo
import app.util.TokenUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import kotlinx.coroutines.launch

/**
 * After a purchase at STORE_NAME, asks the user to confirm their e-mail address so receipts reach
 * it: the button has the backend send the confirmation mail again.
 */
class EmailPromptActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prompt_view)
        // The user is read once here, so the title and the resend request both use this snapshot.
        val user = RepositoryProvider.instance.user()
        findViewById<TextView>(R.id.promptTitle)!!.text =
            getString(R.string.email_prompt_title, user.email, intent.getStringExtra("STORE_NAME"))
        findViewById<Button>(R.id.promptPositive)!!.apply {
            setText(R.string.email_prompt_send)
            setOnClickListener {
                lifecycleScope.launch {
                    try {
                        // The token is validated before the API call, and a failure lands in the
                        // catch.
                        TokenUtil.validateToken()
                        (ServerHolder.instance ?: ServerHolder(true, true)).apiService
                            .resendWelcomeEmail(ResendWelcomeEmailRequest(user.userId!!))
                        // The screen closes only after the request succeeded, so on error it stays
                        // open and the button can be tapped again.
                        finish()
                    } catch (e: Exception) {
                        DeviceInfo.showError(this@EmailPromptActivity, e)
                    }
                }
            }
        }
        findViewById<Button>(R.id.promptNegative)!!.setOnClickListener { finish() }
    }
}
