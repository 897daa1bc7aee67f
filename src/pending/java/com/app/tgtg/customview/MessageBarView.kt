// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MessageBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    fun showMessage(messageId: Int, iconId: Int) {}
}
