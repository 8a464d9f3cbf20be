package reading

/** The reading presenter as the sound button of the reader sees it. */
interface ReadingStoryPresenter {
    /** Starts the chapter's sound when it is stopped, stops it when it plays. */
    fun togglePlayback()
}
