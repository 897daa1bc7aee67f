/*
 * Bottom sheet that offers share targets. It shows the story or feed box only for targets whose
 * activity name matches one of two fixed handler names, and it ignores every other target. It
 * wires the two icons to the given runnables, opens fully expanded, and cancels itself through
 * SheetStateCallback once the sheet is swiped hidden.
 */
package app.customview

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import share.ShareTarget

class ShareSelectorDialog(
    context: Context,
    val shareTargets: List<ShareTarget>,
    val onPrimaryAction: Runnable,
    val onCancelAction: Runnable,
    val cancelListener: DialogInterface.OnCancelListener,
) : BottomSheetDialog(
    context,
    R.style.AppBottomSheetDialogTheme
) {

    init {
        // Inflated without a parent; setContentView then places it inside the bottom-sheet
        // container that is read from its parent below.
        val contentView = View.inflate(this.context, R.layout.instagram_bottom_sheet_selector, null)
        setContentView(contentView)

        val iterator = shareTargets.iterator()

        while (iterator.hasNext()) {
            val target = iterator.next()
            val icon = target.icon
            val activityName = target.activityName
            // Exact string match; if two targets share a name, the later one overwrites the icon
            // and text.
            if (activityName == "com.instagram.share.handleractivity.StoryShareHandlerActivity") {
                // The target icon is set as the background, not as the image source.
                findViewById<ImageView>(R.id.storyIcon)!!.background = icon
                findViewById<TextView>(R.id.storyText)!!.setText(
                    this.context.getText(
                        R.string.purchase_success_shareable_instagram_story
                    )
                )
                findViewById<LinearLayout>(R.id.storyBox)!!.visibility = View.VISIBLE
            } else if (activityName == "com.instagram.share.handleractivity.ShareHandlerActivity") {
                findViewById<TextView>(R.id.feedText)!!.setText(
                    this.context.getText(
                        R.string.purchase_success_shareable_instagram_feed
                    )
                )
                findViewById<ImageView>(R.id.feedIcon)!!.background = icon
                findViewById<LinearLayout>(R.id.feedBox)!!.visibility = View.VISIBLE
            }
        }

        // Listeners are attached even when a box stays hidden; the !! throws if the layout lacks
        // these ids.
        findViewById<ImageView>(R.id.storyIcon)!!
            .setOnClickListener { onPrimaryAction.run() }
        findViewById<ImageView>(R.id.feedIcon)!!
            .setOnClickListener { onCancelAction.run() }
        setOnCancelListener(cancelListener)
        // Must follow setContentView; before that, contentView has no parent and the cast fails.
        val behavior = BottomSheetBehavior.from(contentView.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A swipe to hidden leads through SheetStateCallback to cancel(), which runs
        // cancelListener.
        behavior.addBottomSheetCallback(SheetStateCallback(this))
        window?.attributes?.windowAnimations = R.style.DialogAnimation
    }
}
