/*
 * Each unlock tap hides the earlier error and passes the typed code to the view model. The answer
 * either closes the screen with RESULT_OK or shows the error text.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.util.Consumer
import app.main.HiltBaseActivity
import com.app.tgtg.R
import app.util.Helpers

/** Unlocks a hidden store with its code; answers RESULT_OK when one was unlocked. */
class UnlockHiddenStoreActivity : HiltBaseActivity() {
    val viewModel: UnlockHiddenStoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.unlock_hidden_store_view)
        val error = findViewById<TextView>(R.id.tvError)
        Helpers.onClick(findViewById<Button>(R.id.btnUnlock)) {
            error.visibility = View.GONE
            // The code is trimmed so spaces typed or pasted around it are not sent; an empty field
            // is still sent.
            viewModel.unlock(findViewById<EditText>(R.id.etCode).text.toString().trim(), Consumer { unlocked ->
                runOnUiThread {
                    if (unlocked) {
                        setResult(RESULT_OK)
                        onBackPressed()
                    } else {
                        error.visibility = View.VISIBLE
                    }
                }
            })
        }
    }
}
