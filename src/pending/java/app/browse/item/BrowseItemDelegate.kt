// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/ScreenObserver compiles against.
package app.browse.item

open class BrowseItemDelegate
