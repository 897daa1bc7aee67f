/*
 * Shows the user's name, email, phone number and country, and routes taps to editing, notification
 * settings, hidden stores, privacy and a logout confirmation. Each onStart loads the user from the
 * view model's repository into its LiveData. The observer registered in onCreate then rebinds the
 * four detail rows from that value. The four detail rows all read the same LiveData value at click
 * time and pass it to startEditData, which sends it to EditDataActivity under the "DATA" extra.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import base.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import app.util.onClick
import databinding.ProfileBinding
import app.customview.ConfirmationDialog
import app.customview.ConfirmationDialogTemplate
import app.customview.DebugPopupState
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import model.UserProfile
import util.Toast
import util.applyStatusBarColor

class ProfileActivity : BaseActivity() {

    /**
     * Scoped to this activity; its userData is the single value behind both the displayed rows and
     * the data handed to the edit screen.
     */
    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fires for every setValue made in onStart, so the rows show whatever the repository
        // returns each time the screen becomes visible again.
        viewModel.userData.observe(this, {
            bindUserData(it!!.toViewData())
        })

        initToolbar()
        bindMenuItems()
    }

    private fun initToolbar() {
        binding.toolbar.title.setText(R.string.profile_toolbar_title)
        DebugPopupState(this, binding.tvVersion)

        binding.toolbar.buttonBack.setOnClickListener {
            // Calls the superclass handler directly, so the slide animation set in this class's
            // onBackPressed override is not applied for the toolbar button.
            super.onBackPressed()
        }

        window.applyStatusBarColor(this, android.R.color.white)

        setToolbarScrollBehavior(
            binding.toolbar.toolbar,
            binding.svMenuItems
        )
    }

    /**
     * Joins first and last name with one space, e.g. firstName "X" and lastName "Y" give "X Y";
     * every field is asserted non-null with !!.
     */
    private fun bindUserData(userProfile: UserProfile) {
        binding.miName.setContent(userProfile.firstName!! + " " + userProfile.lastName!!)
        binding.miEmail.setContent(userProfile.email!!)
        binding.miPhoneNumber.setContent(userProfile.phoneNumber!!)
        binding.miCountry.setContent(userProfile.country!!)
    }

    private fun bindMenuItems() {

        with(binding) {

            miName.onClick {
                // Reads the LiveData at click time rather than caching it, so the edit screen gets
                // the value from the most recent onStart load.
                val userData = viewModel.userData.value!!
                val userProfile = userData.toViewData()

                startEditData(this@ProfileActivity, userProfile)
            }

            miEmail.onClick {
                val userData = viewModel.userData.value!!
                val userProfile = userData.toViewData()

                startEditData(this@ProfileActivity, userProfile)
            }

            miPhoneNumber.onClick {
                val userData = viewModel.userData.value!!
                val userProfile = userData.toViewData()

                startEditData(this@ProfileActivity, userProfile)
            }

            miCountry.onClick {
                val userData = viewModel.userData.value!!
                val userProfile = userData.toViewData()

                startEditData(this@ProfileActivity, userProfile)
            }

            // Opens notification settings without passing any profile data.
            miNotificationSettings.onClick {
                Intent(
                    this@ProfileActivity,
                    NotificationSettingsActivity::class.java
                ).apply {
                    startActivity(this)
                }
            }

            miUnlockedStores.onClick {
                val userData = viewModel.userData.value!!
                val userProfile = userData.toViewData()

                // An empty unlocked-stores list shows a toast instead of navigating;
                // HiddenStoresActivity is only opened when the list has entries, and it gets no
                // extras.
                if (userProfile.unlockedStores!!.isEmpty()) {
                    Toast.showUnlockedStoresEmpty(this@ProfileActivity)
                } else {
                    Intent(
                        this@ProfileActivity,
                        HiddenStoresActivity::class.java
                    ).apply {
                        startActivity(this)
                    }
                }
            }

            miLogout.onClick {
                // Logout is not performed here; this handler only shows the dialog built from the
                // CONFIRM_EXIT template.
                ConfirmationDialog.showWithBlurAndAction(
                    context = this@ProfileActivity,
                    template = ConfirmationDialogTemplate.CONFIRM_EXIT
                )
            }

            miPrivacy.onClick {
                val intent = Intent(
                    this@ProfileActivity,
                    PrivacyActivity::class.java
                )
                startActivity(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start, not just on creation, means returning from another screen
        // refreshes the rows through the observer.
        viewModel.userData.setValue(
            viewModel.repository.user()
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the left-to-right slide pair, the reverse of the right-to-left pair used when
        // opening the edit screen; finish() is then also called explicitly.
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
        finish()
    }

    companion object {

        /**
         * The profile goes under the "DATA" key, which the receiving activity must read with the
         * same key; the transition is set right after startActivity so it applies to this launch.
         */
        fun startEditData(
            activity: ProfileActivity,
            userProfile: UserProfile,
        ) {
            Intent(activity, EditDataActivity::class.java).also {
                it.putExtra("DATA", userProfile)
                activity.startActivity(it)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }
}
