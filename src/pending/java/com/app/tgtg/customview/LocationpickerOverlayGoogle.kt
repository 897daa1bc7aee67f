// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks and
// locationpicker/ActionConsumer compile against.
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LocationpickerOverlayGoogle(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @JvmField
    var overlayAlpha = 0f

    @JvmField
    var animating = false

    @JvmField
    var animationProgress = 0f

    @JvmField
    var readyForAnimation = false

    companion object {
        const val DEFAULT_ID = 0
    }
}
