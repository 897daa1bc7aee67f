// Placeholder until the issue that owns it: the plainest form that AppComponent and app.main's callbacks compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import androidx.appcompat.app.AppCompatActivity

class EditDataActivity : AppCompatActivity() {
    lateinit var viewModel: EditDataViewModel

    fun finishAnimation() {}

    companion object {
        const val DEFAULT_ID = 0
    }
}
