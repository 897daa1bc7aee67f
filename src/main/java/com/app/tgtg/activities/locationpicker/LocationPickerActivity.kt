package com.app.tgtg.activities.locationpicker

import android.os.Bundle
import app.base.ActivityHost
import com.app.tgtg.R
import locationpicker.LocationPickerFragment

/** Hosts the location picker; it answers the main screen's request 1212 with the picked location. */
class LocationPickerActivity : ActivityHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, LocationPickerFragment()).commit()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }
}
