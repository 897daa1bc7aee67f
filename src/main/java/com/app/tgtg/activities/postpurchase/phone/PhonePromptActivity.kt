/*
 * Asks the user, after a purchase, for a phone number in the shared prompt layout. onCreate
 * reveals the input with a phone keypad. Save trims the text, copies it into the stored user,
 * saves that user locally and then sends it to the backend before closing. Cancel closes the
 * screen without saving anything.
 */
package com.app.tgtg.activities.postpurchase.phone

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.database.RepositoryProvider
import app.user.UserService
import com.app.tgtg.R
import kotlinx.coroutines.launch

/**
 * After a purchase at STORE_NAME, asks for the user's phone number; a number given is stored on
 * the user and sent to the backend.
 */
class PhonePromptActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prompt_view)
        findViewById<TextView>(R.id.promptTitle)!!.text = getString(R.string.phone_prompt_title, intent.getStringExtra("STORE_NAME"))
        val input = findViewById<EditText>(R.id.promptInput)!!
        // The shared prompt layout's input is revealed only here, for this prompt.
        input.visibility = View.VISIBLE
        input.inputType = InputType.TYPE_CLASS_PHONE
        findViewById<Button>(R.id.promptPositive)!!.apply {
            setText(R.string.phone_prompt_save)
            setOnClickListener {
                val number = input.text.toString().trim()
                // An empty or whitespace-only entry does nothing and the screen stays open.
                if (number.isEmpty()) return@setOnClickListener
                val user = RepositoryProvider.instance.user().copy(phoneNumber = number)
                // The number is saved on the device before the backend call, so the local user
                // holds it even while the request is running.
                RepositoryProvider.instance.saveUser(user)
                lifecycleScope.launch {
                    UserService().updateUserData(user)
                    // The screen closes only after updateUserData returns.
                    finish()
                }
            }
        }
        findViewById<Button>(R.id.promptNegative)!!.setOnClickListener { finish() }
    }
}
