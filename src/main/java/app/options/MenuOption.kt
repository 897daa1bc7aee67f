/*
 * Describes a menu option by title, value, icon, and context-formatted label.
 */
package app.options

import android.content.Context

interface MenuOption {
    fun formatLabel(context: Context): String
    val title: Int
    val value: Int
    fun getIconRes(): Int
}
