package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.app.tgtg.R

/**
 * One row of a menu: its title (app:menuTitle in the layout) and a breadcrumb dot that asks for
 * the user's attention.
 */
class MenuItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title: TextView
    private val breadcrumb: View
    private val content: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.menu_item_padding)
        setPadding(padding, padding, padding, padding)
        isClickable = true
        inflate(context, R.layout.menu_item_view, this)
        title = findViewById(R.id.menuItemTitle)!!
        breadcrumb = findViewById(R.id.menuItemBreadcrumb)!!
        content = findViewById(R.id.menuItemContent)!!
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        title.text = attributes.getString(R.styleable.MenuItemView_menuTitle)
        attributes.recycle()
    }

    fun setTitle(@StringRes titleRes: Int) = title.setText(titleRes)

    /** Shows the row's value beside its title, e.g. the user's e-mail. */
    fun setContent(text: String) {
        content.text = text
        content.visibility = VISIBLE
    }

    /** Shows the dot when a payment method of the user has expired. */
    fun setExpiredPaymentBreadcrumb(expired: Boolean) {
        breadcrumb.visibility = if (expired) VISIBLE else GONE
    }
}
