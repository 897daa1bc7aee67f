package app.sheet

import android.app.Dialog

/**
 * Holds a shown sheet so that a click can close it.
 */
class SheetHost {
    lateinit var sheet: Dialog
}
