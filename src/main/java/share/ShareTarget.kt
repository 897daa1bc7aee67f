package share

import android.graphics.drawable.Drawable

/** An app that can take a share: its icon, its name and the activity that receives it. */
class ShareTarget(val icon: Drawable?, val label: String, val activityName: String)
