// Placeholder until the issue that owns it: the plainest form that
// app/checkout/callbacks/MultiActionClickListener (its last kind) compiles against.
package com.app.tgtg.customview

import android.content.Context
import android.widget.FrameLayout

class LocationHeaderView(context: Context) : FrameLayout(context) {
    var onUserIconClick: (() -> Unit)? = null
}
