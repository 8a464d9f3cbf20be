package thumbnails

/** The thumbnail list's presenter as the screen's action button sees it. */
interface ThumbnailListContract {
    fun onActionClicked()
}
