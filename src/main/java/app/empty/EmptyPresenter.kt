package app.empty

import app.mvp.Presenter

/**
 * Presenter with no view type of its own, for screens that need none.
 */
interface EmptyPresenter : Presenter<Any>
