/*
 * Collects the texts, icon, button actions and display options of a confirmation popup, and show()
 * then builds a ConfirmPopupView, binds those values into it and displays it as a centered
 * PopupWindow. The setters only store values, and string resources are resolved at set time
 * through the activity. Clicks and dismissal are handed to listener objects that receive this
 * builder and the popup. After the popup is shown, a one-shot layout listener hides the cover icon
 * when the description overflows.
 */
package app.customview

import android.app.Activity
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.checkout.callbacks.CheckoutResultConsumer
import app.listener.DebouncedClickListener
import app.util.DeviceInfo
import com.app.tgtg.R
import com.app.tgtg.customview.BottomFadingScrollView

class ConfirmPopupBuilder(val activity: Activity?) {

    @JvmField
    var animated: Boolean = false
    @JvmField
    var focusable: Boolean = true

    @JvmField
    var anchorView: View? = null
    var dismissible: Boolean = false

    var titleText: String? = null
    /**
     * -1 means no icon, and the cover image is then hidden.
     */
    var iconRes: Int = -1
    var descriptionText: CharSequence? = null

    var positiveBackground: Int? = null
    var positiveText: String? = null
    @set:JvmSynthetic
    var positiveAction: (() -> Unit)? = null

    var negativeText: String? = null
    var negativeAllCaps: Boolean = true
    var onCancelAction: (() -> Unit)? = null

    var onDismissAction: (() -> Unit)? = null

    fun setOnDismissListener(dismissListener: () -> Unit): ConfirmPopupBuilder {
        this.onDismissAction = dismissListener
        return this
    }

    fun setPositiveBackground(@DrawableRes res: Int): ConfirmPopupBuilder {
        this.positiveBackground = res
        return this
    }

    /**
     * Resolves the string right away; with a null activity the title stays null and its view is
     * later hidden. The other resource setters work the same way.
     */
    fun setTitleRes(title: Int): ConfirmPopupBuilder {
        this.titleText = activity?.resources?.getString(title)
        return this
    }

    fun setDescriptionRes(description: Int): ConfirmPopupBuilder {
        this.descriptionText = activity?.resources?.getString(description)
        return this
    }

    fun setPositiveTextRes(positive: Int): ConfirmPopupBuilder {
        this.positiveText = activity?.resources?.getString(positive)
        return this
    }

    fun setPositiveAction(positiveBtnAction: () -> Unit): ConfirmPopupBuilder {
        this.positiveAction = positiveBtnAction
        return this
    }

    fun setNegativeTextRes(negative: Int): ConfirmPopupBuilder {
        this.negativeText = activity?.resources?.getString(negative)
        return this
    }

    fun setOnCancelListener(cancelListener: (() -> Unit)?): ConfirmPopupBuilder {
        this.onCancelAction = cancelListener
        return this
    }

    fun setAnchorView(anchorView: View?): ConfirmPopupBuilder {
        this.anchorView = anchorView
        return this
    }

    // Shows the text, or hides the view when there is none
    fun TextView.bindText(text: CharSequence?) {
        if (text != null) {
            this.text = text
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Returns null without showing anything when there is no activity; otherwise returns the popup
     * already on screen.
     */
    fun show(): PopupWindow? {
        if (activity == null) {
            return null
        }

        val confirmLayout = ConfirmPopupView(activity)
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        // Width is the screen width less dpToPx(64), capped at dpToPx(400). For example, if those
        // give 192 and 1200 px on a 1080 px wide screen, the width is 888.
        val width =
            if (size.x - DeviceInfo.dpToPx(64) > DeviceInfo.dpToPx(400)) DeviceInfo.dpToPx(400) else size.x - DeviceInfo.dpToPx(64)
        val height = size.y - DeviceInfo.dpToPx(64)

        // This height is only handed to the layout's setup; the PopupWindow itself wraps its
        // content vertically.
        confirmLayout.setup(height, R.layout.confirm_popup)
        val confirmPopup = PopupWindow(
            confirmLayout,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Each lookup is asserted non-null, so the layout must contain all six ids or show()
        // throws.
        val tvTitle = (confirmLayout.findViewById<TextView>(R.id.tvTitle))!!
        val tvDescription = confirmLayout.findViewById<TextView>(R.id.tvDescription)!!
        val btnPositive = confirmLayout.findViewById<Button>(R.id.btnPositive)!!
        val btnNegative = confirmLayout.findViewById<Button>(R.id.btnNegative)!!
        val ivCover = confirmLayout.findViewById<ImageView>(R.id.ivCover)!!
        val svDescription = confirmLayout.findViewById<BottomFadingScrollView>(R.id.svDescription)!!

        tvTitle.bindText(titleText)

        if (iconRes != -1) {
            ivCover.setImageResource(iconRes)
        } else {
            ivCover.visibility = View.GONE
        }

        // Without a title, the description gets a dpToPx(24) top margin instead; its parent must
        // be a FrameLayout or the cast throws.
        if (tvTitle.visibility == View.GONE) {
            val layoutParams = (tvDescription.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(0, DeviceInfo.dpToPx(24), 0, 0)
            }
            tvDescription.layoutParams = layoutParams
        }

        tvDescription.bindText(descriptionText)

        positiveBackground?.let {
            btnPositive.background = activity.getDrawable(it)
        }
        btnPositive.bindText(positiveText)
        // Clicks are debounced and passed, together with this builder and the popup, to
        // PopupAnchorClickListener. The negative button does the same through
        // CheckoutResultConsumer.
        btnPositive.setOnClickListener(DebouncedClickListener(PopupAnchorClickListener(this, confirmPopup)))

        // The negative button's parent must be a LinearLayout for this cast.
        val btnNegativeParam =
            (btnNegative.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, DeviceInfo.dpToPx(4), 0, 0)
            }
        btnNegative.layoutParams = btnNegativeParam
        btnNegative.isAllCaps = negativeAllCaps
        btnNegative.bindText(negativeText)

        btnNegative.typeface =
            ResourcesCompat.getFont(activity, com.app.tgtg.R.font.gilroy_bold)
        btnNegative.setOnClickListener(DebouncedClickListener(CheckoutResultConsumer(this, confirmPopup, 2)))

        confirmPopup.setOnDismissListener(PopupDismissListener(this))
        // focusable also sets isOutsideTouchable, so both follow the same flag.
        confirmPopup.isFocusable = focusable
        confirmPopup.isOutsideTouchable = focusable
        if (animated) {
            confirmPopup.animationStyle = R.style.PopupWindowAnimation
        }
        // Centered over the anchor if one is set, otherwise over the activity's content root.
        anchorView?.run {
            confirmPopup.showAtLocation(
                this,
                Gravity.CENTER,
                0,
                0
            )
        } ?: confirmPopup.showAtLocation(
            activity.findViewById<View>(android.R.id.content),
            Gravity.CENTER,
            0,
            0
        )

        DeviceInfo.adjustShownPopup(confirmPopup)

        val vto: ViewTreeObserver = svDescription.viewTreeObserver
        // Adding a listener to an observer that is no longer alive throws, hence the check.
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(
                ScrollHintListener(
                    svDescription,
                    ivCover
                )
            )
        }
        return confirmPopup
    }

    /**
     * Hides the cover image when the description's content is taller than its scroll view can
     * show.
     */
    internal class ScrollHintListener(
        private val scrollView: BottomFadingScrollView,
        private val imageView: ImageView
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val firstChild = scrollView.getChildAt(0)
            firstChild?.let { childView ->
                val childHeight = childView.height
                val scrollHeight = scrollView.height

                // For example, a 300 px scroll view with 16 px top and bottom padding and a 280 px
                // child compares 300 < 312, so the image is hidden.
                if (scrollHeight < (scrollView.paddingTop + childHeight + scrollView.paddingBottom)) {
                    imageView.visibility = View.GONE
                }
            }

            // Removed after the first layout pass, so the check runs once per show().
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
