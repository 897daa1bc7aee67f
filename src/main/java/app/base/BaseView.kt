package app.base

/** A view driven by a presenter of type [T], which it is handed once made. */
interface BaseView<T> {
    fun setPresenter(presenter: T)
}
