/*
 * Edits the profile's name, phone number and country. Fields are filled from the view model's
 * ProfileRepository, and the e-mail is shown from the "DATA" extra. Save writes the trimmed fields
 * into that shared profile object. It refuses an empty name and otherwise calls viewModel.save().
 * The saved LiveData then either closes the screen with a slide or shows a busy-servers toast.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import app.main.HiltBaseActivity
import app.main.SwitchRunnable
import bindings.ToolbarBinding
import com.app.tgtg.R
import landing.ClickHandler
import model.UserProfile

/** Edits the profile's name, phone number and country and saves them on the backend. */
class EditDataActivity : HiltBaseActivity() {

    val viewModel: EditDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_data_view)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar)!!)
        toolbar.title.setText(R.string.edit_data_title)
        toolbar.buttonBack.setOnClickListener(ClickHandler(this, 6))

        // This is the same mutable profile that viewModel.save() reads, so the edits written below
        // are what gets sent.
        val profile = viewModel.profileRepository.getProfile()
        val etName = findViewById<EditText>(R.id.etName)!!
        val etPhone = findViewById<EditText>(R.id.etPhone)!!
        val etCountry = findViewById<EditText>(R.id.etCountry)!!
        etName.setText(profile.name)
        // The e-mail is only displayed: save reads no field back into it.
        findViewById<EditText>(R.id.etEmail)!!.setText((intent.getSerializableExtra("DATA") as UserProfile).email)
        etPhone.setText(profile.phoneNumber)
        etCountry.setText(profile.countryIso)

        findViewById<android.view.View>(R.id.btnSave)!!.setOnClickListener {
            val oldName = profile.name
            // The profile is changed before the name check, so phone and country stay updated on
            // it even when the name is refused.
            profile.name = etName.text.toString().trim()
            profile.phoneNumber = etPhone.text.toString().trim()
            // The country is trimmed and upper-cased, so " se " is stored as "SE".
            profile.countryIso = etCountry.text.toString().trim().uppercase()
            // A profile needs a name: an empty one is refused and the previous one put back.
            if (profile.name.isNullOrEmpty()) {
                SwitchRunnable(this, oldName, 2).run()
                // The field gets the previous name back, matching the name restored on the
                // profile.
                etName.setText(oldName)
                Toast.makeText(this, R.string.edit_data_name_empty, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.save()
            }
        }
        // The observer handles both outcomes: true closes the screen, and false leaves the fields
        // as edited so Save can be tapped again.
        viewModel.saved.observe(this) { saved ->
            if (saved) finishAnimation() else Toast.makeText(this, R.string.generic_error_servers_are_busy, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Back uses the same slide-out as a successful save.
     */
    override fun onBackPressed() = finishAnimation()

    /** Closes the screen, sliding back to the profile. */
    fun finishAnimation() {
        finish()
        // The transition is set right after finish() so the close slides back toward the profile.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }
}
