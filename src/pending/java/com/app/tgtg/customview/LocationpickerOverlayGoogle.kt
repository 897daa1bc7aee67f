// Placeholder until the issue that owns it: the plainest form that locationpicker/ActionConsumer compiles against.
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LocationpickerOverlayGoogle(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @JvmField
    var animationProgress = 0f
    @JvmField
    var readyForAnimation = false
}
