// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.main

import androidx.appcompat.app.AppCompatActivity
import app.main.MainDataSourceImpl

class MainActivity : AppCompatActivity() {
    @JvmField
    var mainDataSource: MainDataSourceImpl? = null
}
