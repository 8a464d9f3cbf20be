package coveraction

/**
 * Host of the reading page (page 1 of the story screen).
 */
interface ReadingPageListener {
    /** Leaves the reader for the cover page. */
    fun showMainPage()

    /** Reloads the chapter the reader shows. */
    fun reloadChapter()
}
