package com.app.tgtg.activities.optin

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPreferences
import app.util.DateTimeUtil
import com.app.tgtg.R

/**
 * Asks the user to opt in to push messages or to the newsletter (OPT_IN_TYPE "push" or
 * "newsletter"); a yes is stored as that opt-in's time.
 */
class OptInActivity : AppCompatActivity() {
    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prompt_view)
        val push = intent.getStringExtra("OPT_IN_TYPE") == "push"
        findViewById<TextView>(R.id.promptTitle)!!.setText(if (push) R.string.opt_in_push_title else R.string.opt_in_newsletter_title)
        findViewById<Button>(R.id.promptPositive)!!.apply {
            setText(R.string.opt_in_yes)
            setOnClickListener {
                val now = DateTimeUtil.currentUtcMillis()
                if (push) AppPreferences.setPushOptInTimestamp(now) else AppPreferences.setMailOptInTimestamp(now)
                finish()
            }
        }
        findViewById<Button>(R.id.promptNegative)!!.setOnClickListener { finish() }
    }
}
