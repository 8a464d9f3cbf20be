package app.bookshelf

/** The bookshelf ticket page's presenter as its button sees it. */
interface BookshelfTicketPresenter {
    /** The page's button was tapped. */
    fun onClick()
}
