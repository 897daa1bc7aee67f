package share

import android.graphics.drawable.Drawable

/** An app that can take a share: its icon and the activity that receives it. */
class ShareTarget(val icon: Drawable?, val activityName: String)
