// Placeholder until the issue that owns it: the plainest form that locationpicker/DelayedActionRunnable compiles against.
package databinding

import android.widget.TextView

class ImpactBinding(@JvmField val bagCountText: TextView)
