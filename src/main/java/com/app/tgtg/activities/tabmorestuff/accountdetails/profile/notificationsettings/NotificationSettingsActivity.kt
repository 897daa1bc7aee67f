/*
 * Binds the push switch both ways: the view model's pushEnabled sets the switch, and a tap sends
 * the switch's new state back to be saved.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import app.main.HiltBaseActivity
import bindings.ToolbarBinding
import com.app.tgtg.R

/** The user's notification settings: push notifications on or off. */
class NotificationSettingsActivity : HiltBaseActivity() {

    val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_settings_view)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar)!!)
        toolbar.title.setText(R.string.profile_notifications)
        toolbar.buttonBack.setOnClickListener { onBackPressed() }

        val swPush = findViewById<SwitchCompat>(R.id.swPushNotifications)!!
        viewModel.pushEnabled.observe(this) { swPush.isChecked = it }
        // This is a click listener, not a change listener, so setting isChecked from the observer
        // does not send the value back again.
        swPush.setOnClickListener { viewModel.setPushEnabled(swPush.isChecked) }
    }
}
