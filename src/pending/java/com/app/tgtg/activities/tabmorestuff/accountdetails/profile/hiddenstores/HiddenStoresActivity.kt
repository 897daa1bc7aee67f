// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.appcompat.app.AppCompatActivity

class HiddenStoresActivity : AppCompatActivity()
