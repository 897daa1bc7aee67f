package app.options.view

/**
 * An options list; its presenter takes the clicked entries.
 */
class OptionsAdapter {
    @JvmField
    var presenter: OptionsPresenter? = null
}
