// Placeholder until the issue that owns it: the plainest form that AppComponent and
// landing/ClickHandler compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.appcompat.app.AppCompatActivity
import bindings.PrivacyActionViewBinding

class PrivacyActionActivity : AppCompatActivity() {
    lateinit var binding: PrivacyActionViewBinding

    private lateinit var viewModel: PrivacyActionViewModel

    fun getViewModel(): PrivacyActionViewModel = viewModel
}
