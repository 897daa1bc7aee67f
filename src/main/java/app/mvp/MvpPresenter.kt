package app.mvp

/**
 * Presentation logic for a view of type [V]; it drives the view from attachView until detachView.
 */
interface MvpPresenter<V : MvpView> {
    fun attachView(view: V)

    fun detachView()
}
