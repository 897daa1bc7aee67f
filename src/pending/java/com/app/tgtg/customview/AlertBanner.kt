// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AlertBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
