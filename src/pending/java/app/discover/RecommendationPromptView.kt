// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package app.discover

import android.content.Context
import android.widget.FrameLayout

class RecommendationPromptView(context: Context) : FrameLayout(context)
