/*
 * Shows a confirmation screen for one privacy action, either deleting the account or requesting
 * the user's data, and reports back once the backend has answered. The view model's
 * isDeleteAccount reads the "ACTION" value and picks the content, which showContent then fills in.
 * onCreate builds the binding the same way PrivacyActivity does and wires the buttons. The view
 * model's result LiveData decides the ending: a failure shows an error toast and keeps the screen
 * open, and a success sets RESULT_OK and closes it.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.PrivacyActionViewBinding
import bindings.ToolbarBinding
import com.app.tgtg.R
import landing.BackClickHandler
import landing.ClickHandler
import app.listeners.ItemsClickListener
import privacyscreen.BasePrivacyActivity
import views.ViewFinder
import androidx.appcompat.content.res.AppCompatResources

class PrivacyActionActivity : BasePrivacyActivity() {

    lateinit var binding: PrivacyActionViewBinding
    val viewModel: PrivacyActionViewModel by viewModels()

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With no "ACTION" extra there is nothing to confirm, so the activity asks to be closed.
        if (!intent.hasExtra("ACTION")) finish()
        val root = layoutInflater.inflate(R.layout.privacy_action_view, null, false)

        // Fails on the first required child view that the layout does not contain
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnCancel = ViewFinder.findChildViewById(root, R.id.btnCancel) as Button?
            ?: missingView(R.id.btnCancel)
        val btnOk = ViewFinder.findChildViewById(root, R.id.btnOk) as Button?
            ?: missingView(R.id.btnOk)
        val ivCover = ViewFinder.findChildViewById(root, R.id.ivCover) as ImageView?
            ?: missingView(R.id.ivCover)
        val layout = root as ConstraintLayout
        val toolbar = ViewFinder.findChildViewById(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        val tvDescription = ViewFinder.findChildViewById(root, R.id.tvDescription) as TextView?
            ?: missingView(R.id.tvDescription)
        val tvTitle = ViewFinder.findChildViewById(root, R.id.tvTitle) as TextView?
            ?: missingView(R.id.tvTitle)
        binding = PrivacyActionViewBinding(
            layout,
            btnCancel,
            btnOk,
            ivCover,
            layout,
            toolbarBinding,
            tvDescription,
            tvTitle
        )
        setContentView(binding.root)

        // Only "DELETE_ACCOUNT" takes this branch; "SEND_DATA", any other value or none gets the
        // data-request content. Both branches use the delete-account negative label for cancel.
        if (viewModel.isDeleteAccount()) {
            showContent(
                title = R.string.privacy_delete_account_title,
                cover = 2131231038,
                description = R.string.privacy_delete_account_description,
                okButton = R.string.privacy_delete_account_positive_button,
                okButtonBg = R.drawable.button_primary_warning_bg_states,
                cancelButton = R.string.privacy_delete_account_negative_button
            )
        } else {
            showContent(
                title = R.string.privacy_request_data_title,
                cover = 2131231450,
                description = R.string.privacy_request_data_description,
                okButton = R.string.privacy_request_data_positive_button,
                okButtonBg = R.drawable.button_primary_main_bg_states,
                cancelButton = R.string.privacy_delete_account_negative_button
            )
        }

        binding.toolbar.buttonBack.setOnClickListener(BackClickHandler(this,
            8
        ))

        binding.btnOk.setOnClickListener(ClickHandler(this,
            8
        ))

        binding.btnCancel.setOnClickListener(ItemsClickListener(this,
            2
        ))

        // The backend's answer to the confirmed action: once done, the screen closes and tells the
        // privacy screen which action it was.
        viewModel.result.observe(this) { done ->
            if (!done) return@observe showToast(R.string.generic_error_servers_are_busy)
            // Only a data request shows a success toast; after a deletion the screen just closes.
            if (!viewModel.isDeleteAccount()) showToast(R.string.privacy_request_data_sent)
            // setResult must come before onBackPressed finishes the activity, or the caller does
            // not get RESULT_OK; the returned intent still carries the "ACTION" extra.
            setResult(RESULT_OK, intent)
            onBackPressed()
        }

        setFlagSecure()
    }

    /**
     * Fills the title, cover, description and both buttons from resource ids, so one layout serves
     * both actions; the cancel button's visibility is decided here from isDeleteAccount.
     */
    fun showContent(
        title: Int,
        cover: Int,
        description: Int,
        okButton: Int,
        okButtonBg: Int,
        cancelButton: Int
    ) {
        binding.tvTitle.setText(title)
        binding.ivCover.setImageResource(cover)
        binding.tvDescription.setText(description)

        binding.btnOk.setText(okButton)
        // Loads the state-list background: the warning style for deletion, the main style for a
        // data request.
        binding.btnOk.background = AppCompatResources.getDrawable(this, okButtonBg)

        binding.btnCancel.setText(cancelButton)
        // Example: with ACTION "SEND_DATA", isDeleteAccount is false, so cancel is GONE and only
        // OK shows.
        binding.btnCancel.visibility = if (viewModel.isDeleteAccount()) View.VISIBLE else View.GONE
    }

    fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
