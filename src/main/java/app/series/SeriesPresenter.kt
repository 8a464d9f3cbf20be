package app.series

/** The series screen's presenter, as its button and history callbacks see it. */
interface SeriesPresenter {
    /** The action button of the series was tapped. */
    fun onActionClick()

    fun clearReadHistory()
}
