// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks compile against.
package app.sheet

import android.app.Dialog

class SheetHost {
    lateinit var sheet: Dialog
}
