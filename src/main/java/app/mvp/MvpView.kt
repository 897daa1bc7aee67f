package app.mvp

/**
 * A view that an [MvpPresenter] drives.
 */
interface MvpView
