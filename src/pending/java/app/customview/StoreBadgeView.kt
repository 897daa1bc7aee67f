// Placeholder until the issue that owns it: the plainest form that com/adyen/checkout/issuerlist/IssuerListObserver compiles against.
package app.customview

import android.content.Context
import android.widget.LinearLayout

class StoreBadgeView(context: Context, iconRes: Int) : LinearLayout(context)
