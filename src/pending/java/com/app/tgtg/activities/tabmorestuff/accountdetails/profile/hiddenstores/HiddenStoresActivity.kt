// Placeholder until the issue that owns it: the plainest form that AppComponent and
// app/checkout/callbacks/IndexedClickListener (kind 3) compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.appcompat.app.AppCompatActivity

class HiddenStoresActivity : AppCompatActivity() {
    lateinit var viewModel: HiddenStoresViewModel

    fun viewModel() = viewModel
}
