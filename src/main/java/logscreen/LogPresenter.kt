package logscreen

import app.mvp.Presenter

interface LogPresenter : Presenter<LogView> {

    /** The bookshelf is set up: tab widths, story counts and the gift ticket badge. */
    fun start()

    fun onTabSelected(position: Int)

    /** The bookshelf was opened from the home screen: counts and badge are loaded again. */
    fun onMyListOpened()
}
