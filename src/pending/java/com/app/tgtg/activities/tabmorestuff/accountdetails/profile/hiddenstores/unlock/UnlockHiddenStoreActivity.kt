// Placeholder until the issue that owns it: the plainest form that AppComponent and app/menu/AnimatorEndListener compile against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.appcompat.app.AppCompatActivity

class UnlockHiddenStoreActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
