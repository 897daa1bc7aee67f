package text

import android.text.Html
import android.text.Spanned

/** Fills the string's format arguments and reads the result as HTML (e.g. a bold store name). */
fun String.formatIntoHtml(vararg args: Any?): Spanned = Html.fromHtml(format(*args), Html.FROM_HTML_MODE_LEGACY)
