/*
 * Builds a badge row by inflating a badge item layout into this LinearLayout and filling an icon,
 * a title and an optional description from constructor arguments. Both constructors store their
 * arguments in the fields first and then call bindViews, which reads those fields, so the fields
 * must be set before binding.
 */
package app.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import databinding.BadgeItemBinding

class BadgeView : LinearLayout {

    /**
     * Assigned only in bindViews; reading it before a constructor has finished would throw.
     */
    lateinit var binding: BadgeItemBinding
    var title: String? = null
    var description: String? = null
    var icon: Int? = null
    var badgeIndex: Int? = null

    /**
     * The description is never set here, so the description view keeps the visibility the layout
     * gives it.
     */
    constructor(context: Context, icon: Int, title: String?, badgeIndex: Int?) : super(context) {
        this.icon = icon
        this.title = title
        this.badgeIndex = badgeIndex
        bindViews()
    }

    constructor(
        context: Context,
        icon: Int,
        title: String?,
        description: String?,
        badgeIndex: Int?
    ) : super(context) {
        this.title = title
        this.icon = icon
        this.description = description
        this.badgeIndex = badgeIndex
        bindViews()
    }

    /**
     * The item is inflated with attachToRoot false and then added by hand, so bind receives the
     * inflated item root rather than this view; each further call would add another child.
     */
    fun bindViews() {
        binding = BadgeItemBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_badge_layout,
                this,
                false
            )
                .apply {
                    addView(this)
                }
        ).apply {
            if (icon != null) {
                ivBadgeIcon.setImageResource(icon!!)
                ivBadgeIcon.visibility = View.VISIBLE
            }
            tvCategoryTitle.text = title
            if (description != null) {
                tvCategoryDescription.text = description
                tvCategoryDescription.visibility = View.VISIBLE
            }
            // Only the badge at index 0 gets the dark brand-green title; for example, index 2 or
            // null keeps the layout's colour.
            if (badgeIndex != null && badgeIndex == 0) {
                tvCategoryTitle.setTextColor(ContextCompat.getColor(context, R.color.brand_green_dark))
            }
        }
    }
}
